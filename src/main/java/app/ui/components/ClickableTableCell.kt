package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.PassengerAppTheme
import app.theme.TypographyStyles
import app.ui.model.CellModel

/**
 * A table cell ([TableCell]) that clicks as a whole: its leading, middle and trailing parts, each given the
 * modifier of its place (the date selection's rows, DateTimeSelect.kt).
 */
@Composable
fun ClickableTableCell(
    modifier: Modifier,
    leadingContent: @Composable (Modifier) -> Unit,
    middleContent: @Composable (Modifier) -> Unit,
    trailingContent: @Composable (Modifier) -> Unit,
    onClick: () -> Unit,
) {
    TableCell(modifier, { leadingContent(this) }, { middleContent(this) }, { trailingContent(this) }, onClick = onClick)
}

/**
 * A cell's title and subtitle as text: the subtitle under the title when [verticalText], else beside it;
 * [highlighted] shows the subtitle in the theme's primary colour.
 */
@Composable
fun TextField(modifier: Modifier, cellModel: CellModel, verticalText: Boolean = false, highlighted: Boolean = false) {
    val title: @Composable () -> Unit = {
        cellModel.title?.let { Text(it, color = PassengerAppTheme.colors.onSurface, style = TypographyStyles.bold.body1) }
    }
    val subtitle: @Composable () -> Unit = {
        cellModel.subtitle?.let {
            Text(
                it,
                color = if (highlighted) PassengerAppTheme.colors.primary else PassengerAppTheme.colors.onSurfaceVariant,
                style = TypographyStyles.light.body1
            )
        }
    }
    if (verticalText) {
        Column(modifier) { title(); subtitle() }
    } else {
        Row(modifier, horizontalArrangement = Arrangement.SpaceBetween) { title(); subtitle() }
    }
}
