@file:JvmName("SelectableFieldLayout")

package app.dropdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import options.Options

/** One item of a selectable field: its icon and [text] in [color]; calls [onClick] when tapped, if [enabled]. */
@Composable
@JvmName("showItem")
fun showItem(text: String, iconRes: Int?, enabled: Boolean, color: Color, onClick: () -> Unit) {
    Row(Modifier.clickable(enabled = enabled, onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        if (iconRes != null) Image(painter = painterResource(iconRes), contentDescription = null)
        Text(text = text, color = color)
    }
}

/** A selectable field's open list: each of [items] as a line in [contentColor] over [backgroundColor]; picking one calls [onSelect]. */
@Composable
@JvmName("show")
fun show(
    enabled: Boolean,
    options: Options,
    selectionState: SelectionState,
    items: List<*>,
    onSelect: (Any?) -> Unit,
    backgroundColor: Color,
    contentColor: Color,
    onDismiss: () -> Unit,
) {
    DropdownMenu(expanded = enabled, onDismissRequest = onDismiss, modifier = Modifier.background(backgroundColor)) {
        items.forEach { item ->
            DropdownMenuItem(text = { Text(text = item.toString(), color = contentColor) }, onClick = { onSelect(item) })
        }
    }
}
