@file:JvmName("SwitchRowKt")

package app.dropdown

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.components.composeBody

/*
 * The source form of SwitchRow.kt's SwitchBody and InfoLabel (explicit-Composer code that stays out of the build),
 * for the restart lambdas TextFieldLambda and ScreenLambda, which call them with their composer and changed flags.
 */

/** Runs [SwitchRowBody] for a caller that passes its composer and changed flags (TextFieldLambda). */
fun SwitchBody(
    modifier: Modifier,
    checked: Boolean,
    enabled: Boolean,
    debugTag: String,
    onValueChange: Function1<Boolean, Unit>,
    messageRenderer: MessageLabelRenderer,
    itemLabel: ItemLabel?,
    composer: Composer,
    changed: Int,
) = composeBody(composer, changed) {
    SwitchRowBody(modifier, checked, enabled, debugTag, onValueChange, messageRenderer, itemLabel)
}

/** Runs [SwitchInfoLabel] for a caller that passes its composer and changed flags (ScreenLambda). */
fun InfoLabel(itemLabel: ItemLabel, tint: Long, composer: Composer, changed: Int) =
    composeBody(composer, changed) { SwitchInfoLabel(itemLabel, Color(tint.toULong())) }

/**
 * A form's on/off row: a checkbox and the controller's message, the whole row toggling [checked] (its state said as
 * "On"/"Off"), with the field's info line under it in the warning colour when there is one.
 */
@Composable
fun SwitchRowBody(
    modifier: Modifier,
    checked: Boolean,
    enabled: Boolean,
    debugTag: String,
    onValueChange: (Boolean) -> Unit,
    messageRenderer: MessageLabelRenderer,
    itemLabel: ItemLabel?,
) {
    val stateLabel = stringResource(if (checked) R.string.switch_on else R.string.switch_off)
    val infoColor = AppColors.lightColor16
    val colors = if (itemLabel != null) {
        CheckboxDefaults.colors(checkedColor = infoColor, uncheckedColor = infoColor, checkmarkColor = MaterialTheme.colorScheme.onPrimary)
    } else {
        CheckboxDefaults.colors(
            checkedColor = MaterialTheme.colorScheme.primary,
            uncheckedColor = AppTheme.colors.border,
            checkmarkColor = MaterialTheme.colorScheme.onPrimary,
        )
    }
    Column(modifier.semantics { stateDescription = stateLabel }) {
        Row(
            Modifier
                .toggleable(value = checked, enabled = enabled, role = Role.Checkbox, onValueChange = onValueChange)
                .testTag(debugTag)
                .fillMaxWidth(),
        ) {
            Checkbox(checked = checked, onCheckedChange = null, modifier = Modifier.padding(end = 8.dp), enabled = enabled, colors = colors)
            Text(messageRenderer(currentComposer, 0), color = AppTheme.colors.textPrimary, style = MaterialTheme.typography.bodyMedium)
        }
        if (itemLabel != null) {
            SwitchInfoLabel(itemLabel, infoColor)
        }
    }
}

/** The field's info line: the outlined info icon and the label's text, both in [tint]. */
@Composable
fun SwitchInfoLabel(itemLabel: ItemLabel, tint: Color) {
    Row(Modifier.padding(top = 8.dp).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Outlined.Info, null, Modifier.padding(end = 8.dp), tint = tint)
        Text(itemLabel(currentComposer, 0), color = tint)
    }
}
