package components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.components.TopBar
import app.ui.model.HeaderCellModel
import ui.model.ToolbarModel

/**
 * A sheet with its top bar (app.tip.SetCustomTipScreen): a loading indicator while [loading], else its [content],
 * with a progress bar over it while [enabled] (refreshing); [visible] is the view model's empty state.
 */
@Composable
fun BottomSheet(
    loading: Boolean,
    visible: Boolean,
    enabled: Boolean,
    toolbarModel: ToolbarModel,
    content: @Composable () -> Unit,
) {
    Column {
        TopBar(toolbarModel)
        if (enabled) LinearProgressIndicator()
        if (loading) CircularProgressIndicator() else content()
    }
}

/** A header cell: its title and subtitle in [color] (app.tip.SetCustomTipScreen's section headers). */
@Composable
fun TableCell(model: HeaderCellModel, color: Color, position: Int) {
    Column {
        Text(model.title, color = color)
        model.subtitle?.let { Text(it, color = color) }
    }
}
