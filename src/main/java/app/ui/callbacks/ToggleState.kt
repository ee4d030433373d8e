/*
 * Keeps a toggle's on state in Compose snapshot state, so composables that read it recompose when
 * it changes.
 */
package app.ui.callbacks

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Whether a toggle is on. */
class ToggleState(checked: Boolean = false) {
    var checked by mutableStateOf(checked)
}
