package app.ui.screens2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics

/** A switch with its label: shows [checked], and calls [onCheckedChange] when the user flips it. */
@Composable
fun Toggle(checked: Boolean, enabled: Boolean, onCheckedChange: () -> Unit, label: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = label)
        Switch(checked = checked, onCheckedChange = { onCheckedChange() }, enabled = enabled)
    }
}

/** A field showing [label]; calls [onClick] when the user taps it. */
@Composable
fun SimpleInput(modifier: Modifier, label: String, onClick: () -> Unit) {
    Text(text = label, modifier = modifier.clickable(onClick = onClick))
}

/**
 * A row showing its [label] (a string resource), [title] and [subtitle] in [colors] (the theme's when null), while
 * [isVisible]; calls [onClick] on a tap and [onLongClick] on a long press when [enabled].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@JvmName("ContentSlot")
fun ContentSlot(
    modifier: Modifier = Modifier,
    weight: Float,
    enabled: Boolean,
    isSelected: Boolean,
    isChecked: Boolean,
    isExpanded: Boolean,
    isVisible: Boolean,
    flags: Int,
    colors: Color?,
    label: Int?,
    title: String,
    subtitle: String?,
    onClick: () -> Unit,
    contentDescription: String?,
    onLongClick: (() -> Unit)?,
) {
    if (!isVisible) return
    val color = colors ?: Color.Unspecified
    Row(
        modifier
            .semantics {
                selected = isSelected
                if (contentDescription != null) this.contentDescription = contentDescription
            }
            .combinedClickable(enabled = enabled, onLongClick = onLongClick, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (label != null) Text(text = stringResource(label), color = color)
        Column {
            Text(text = title, color = color)
            if (!subtitle.isNullOrEmpty()) Text(text = subtitle, color = color)
        }
    }
}
