package app.ui.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A sheet over the screen's bottom that a tap on the scrim or back closes through [onDismissRequest] (app.dallelor.TipScreen).
 * The scrim stands beside the sheet, not around it, so the sheet's texts are read one by one.
 */
@Composable
fun BottomSheetDialog(onDismissRequest: () -> Unit, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize()) {
        Box(
            Modifier.matchParentSize().background(Color.Black.copy(alpha = 0.4f))
                .clickable(remember { MutableInteractionSource() }, null, onClick = onDismissRequest)
        )
        dialog.BottomSheetDialog({ onDismissRequest() }, fullScreen = false, content = content)
    }
}
