package app.ui.bottomsheet

import androidx.compose.runtime.Composable

/** A [BottomSheet] that a tap on the scrim or back closes through [onDismissRequest] (app.dallelor.TipScreen). */
@Composable
fun BottomSheetDialog(onDismissRequest: () -> Unit, content: @Composable () -> Unit) {
    BottomSheet(onDismissRequest, false) { content() }
}
