package dialog

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A sheet over the bottom of the screen; back closes it through [setShowDialog]. */
@Composable
fun BottomSheetDialog(
    setShowDialog: (Boolean) -> Unit,
    fullScreen: Boolean,
    content: @Composable () -> Unit,
) {
    BackHandler { setShowDialog(false) }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Surface(if (fullScreen) Modifier.fillMaxSize() else Modifier.fillMaxWidth()) { content() }
    }
}
