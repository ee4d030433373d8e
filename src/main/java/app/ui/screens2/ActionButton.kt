package app.ui.screens2

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable

/** A form's action button (a forward arrow): calls [onClick] when the user taps it, if [enabled]. */
@Composable
fun ActionButton(enabled: Boolean, onClick: () -> Unit) {
    IconButton(onClick = onClick, enabled = enabled) {
        Icon(Icons.Filled.ArrowForward, contentDescription = null)
    }
}
