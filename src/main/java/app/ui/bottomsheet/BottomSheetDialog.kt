package app.ui.bottomsheet

import androidx.compose.runtime.Composable

/** A sheet over the bottom of the screen (dialog.BottomSheetDialog, not full screen); back calls [onDismissRequest]. */
@Composable
fun BottomSheetDialog(
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
) {
    dialog.BottomSheetDialog({ onDismissRequest() }, false, content)
}
