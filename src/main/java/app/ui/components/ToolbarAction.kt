package app.ui.components

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import app.ui.model.ActionableTextModel

/** The toolbar's action at its end (ToolbarKt's ToolbarSurface): the action's text as a button, when it has one. */
@Composable
fun ToolbarAction(action: ActionableTextModel?) {
    if (action != null) {
        TextButton(onClick = action.onClick, enabled = action.enabled) {
            Text(action.text)
        }
    }
}
