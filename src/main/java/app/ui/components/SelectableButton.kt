package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppColors
import app.ui.model.SelectableButtonModel
import ui.model.PrimaryButtonModel

/** A choice among several: outlined, filled with the accent while selected; a tap selects it. */
@Composable
fun <T> SelectableButton(modifier: Modifier, model: SelectableButtonModel<T>) {
    val selected = if (model.isSelected) AppColors.current() else AppColors.lightColor11
    components.SelectableButton(modifier, PrimaryButtonModel(title = model.text, onClick = { model.onClick(model.selection) }),
        selected, AppColors.lightColor1, AppColors.current())
}
