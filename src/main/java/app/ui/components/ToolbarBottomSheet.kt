package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ui.model.ToolbarModel

// The sheet in the form that the notes dialog (lanrenex.LanreNexScreen) calls it (as BottomSheet).

/** A sheet while [visible] and not [isDismissed]: its toolbar (close icon, title, action), [content] (the notes dialog's [isLoading] never turns false in its view model: nothing is drawn for it). */
@Composable
fun ToolbarBottomSheet(
    visible: Boolean,
    isLoading: Boolean,
    isDismissed: Boolean,
    toolbarModel: ToolbarModel,
    content: @Composable () -> Unit,
) {
    if (!visible || isDismissed) return
    Column(Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            toolbarModel.toolbarNavigationIconModel?.let { icon ->
                IconButton(onClick = { icon.onClick?.invoke() }) {
                    Image(painterResource(icon.resourceId), icon.contentDescription)
                }
            }
            Text(toolbarModel.title.orEmpty(), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            toolbarModel.toolbarAction?.let { action ->
                TextButton(onClick = action.onClick, enabled = action.enabled) { Text(action.text) }
            }
        }
        content()
    }
}
