package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import app.theme.AppTheme
import androidx.compose.ui.unit.dp
import app.ui.model.SelectableButtonModel

/** A choice among several: filled when selected; a tap selects it. */
@Composable
fun <T> SelectableButton(modifier: Modifier, model: SelectableButtonModel<T>) {
    val colors = AppTheme.colorScheme
    OutlinedButton(
        onClick = { model.onClick(model.selection) },
        modifier = modifier.semantics { selected = model.isSelected },
        border = BorderStroke(1.dp, colors.outline),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = if (model.isSelected) colors.selectedContainer else colors.unselectedContainer,
            contentColor = if (model.isSelected) colors.selectedContent else colors.unselectedContent,
        ),
    ) { Text(model.text) }
}
