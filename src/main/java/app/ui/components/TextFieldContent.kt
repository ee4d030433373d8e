package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.model.CellModel
import ui.model.ProgressState

/**
 * Composable-лямбда, которая рисует заголовок и подзаголовок ячейки
 * с отступами, зависящими от наличия у ячейки начальной иконки.
 *
 * @property value Модель ячейки.
 * @property horizontalPadding Отступ слева (в dp), применяемый, когда у ячейки нет начальной иконки.
 * @property colors Цвета ячейки.
 * @property enabled При true содержимое и текст выравниваются по центру.
 * @property minLines Минимальное количество строк.
 * @property maxLines Максимальное количество строк.
 * @property textStyle Стиль заголовка.
 * @property placeholderStyle Стиль подзаголовка.
 */
class TextFieldContent(
    private val value: CellModel,
    private val horizontalPadding: Float,
    private val colors: ProgressState,
    private val enabled: Boolean,
    private val minLines: Int,
    private val maxLines: Int,
    private val textStyle: TextStyle,
    private val placeholderStyle: TextStyle
) : @Composable (Modifier) -> Unit {

    @Composable
    override fun invoke(modifier: Modifier) {

        val updatedModifier = if (value.startIcon == null) {
            Modifier.padding(
                start = horizontalPadding.dp,
                end = dimensionResource(2131100473)
            ).then(modifier)
        } else {
            Modifier.padding(
                horizontal = dimensionResource(2131100473)
            ).then(modifier)
        }

        CellTitleSubtitle(
            modifier = updatedModifier,
            simpleCell = value,
            simpleCellColors = colors.cellColors,
            trailingContent = null,
            horizontalAlignment = if (enabled) Alignment.CenterHorizontally else null,
            textAlign = if (enabled) TextAlign.Center else null,
            isFocused = false,
            singleTitle = false,
            minLines = minLines,
            maxLines = maxLines,
            titleTextStyle = textStyle,
            subtitleTextStyle = placeholderStyle,
            extraHeight = null,
        )
    }
}
