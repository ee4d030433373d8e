package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.model.IconModel
import ui.model.ProgressState

/**
 * Composable-лямбда, которая добавляет к переданному модификатору отступ справа
 * и рисует иконку ячейки.
 *
 * @property endPadding Отступ справа (в dp), добавляемый к модификатору.
 * @property icon Модель иконки.
 * @property colors Цвета ячейки; для иконки используется её цвет.
 */
class PaddedTextContent(
    private val endPadding: Float,
    private val icon: IconModel,
    private val colors: ProgressState
) : @Composable (Modifier) -> Unit {

    @Composable
    override fun invoke(modifier: Modifier) {

        /**
         * Добавляет к модификатору `modifier` отступ справа.
         * Результат `withPadding` передается в `CellIcon`.
         */
        val withPadding = modifier.then(Modifier.padding(end = this.endPadding.dp))


        CellIcon(withPadding, this.icon, this.colors.cellColors.startIconTint)// Вызывает функцию, рисующую иконку с учетом паддинга.
    }
}
