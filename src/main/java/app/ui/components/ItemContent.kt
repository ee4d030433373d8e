/*
 * Renders a cell's start icon through CellIcon with the style's icon color and an inset on the
 * start side taken from the given padding.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import model.CellStyle
import app.ui.model.CellModel

class ItemContent(
    private val data: CellModel,
    private val style: CellStyle,
    private val padding: Float
) {

    @Composable
    operator fun invoke(modifier: Modifier) {
        val icon = data.startIcon
        val colors = style.colors
        // The caller's modifier comes first and the start padding is appended after it, with the
        // float read as dp, so 8f becomes 8.dp.
        CellIcon(
            modifier.then(
                Modifier.padding(
                    start = padding.dp
                )
            ),
            icon,
            colors.iconColor
        )
    }
}
