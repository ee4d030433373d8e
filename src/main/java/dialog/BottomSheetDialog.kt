package dialog

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.containerInsets

/** A sheet over the bottom of the screen; back closes it through [setShowDialog]. */
@Composable
fun BottomSheetDialog(
    setShowDialog: (Boolean) -> Unit,
    fullScreen: Boolean,
    content: @Composable () -> Unit,
) {
    BackHandler { setShowDialog(false) }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Surface(if (fullScreen) Modifier.fillMaxSize() else Modifier.fillMaxWidth()) { Box(Modifier.containerInsets()) { content() } } // its last row clear of the navigation bar (edge-to-edge, targetSdk 35)
    }
}
