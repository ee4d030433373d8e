package app.offerscreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.model.OptionCellModel

/** The button that books for later: it opens the pickup-date step. */
@Composable
internal fun PrebookButton(isBookingProcessStarted: Boolean, onClick: () -> Unit) {
    TextButton(onClick = onClick, enabled = !isBookingProcessStarted) { Text("Later") }
}

/** The price went up since the offers were shown: book at the new price, or not. */
@Composable
internal fun showConfirmDialog(offerPrice: String, onConfirm: () -> Unit, onDismissRequest: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = onConfirm) { Text("Book") } },
        dismissButton = { TextButton(onClick = onDismissRequest) { Text("Cancel") } },
        text = { Text("The price is now $offerPrice.") },
    )
}

/** A sheet over the offer screen; closed, [onStateChanged] hears it. */
@Composable
internal fun BottomSheetContent(onStateChanged: (Boolean) -> Unit, isFullScreen: Boolean, content: @Composable () -> Unit) {
    AlertDialog(onDismissRequest = { onStateChanged(false) }, confirmButton = {}, text = content)
}

/** The pickup-date sheet: the date chosen for the booking. */
@Composable
internal fun PrebookingSheet(offerViewModel: OfferViewModel, viewState: OfferViewState) {
    Text(if (viewState.isPrebookTimeSet) "Booked for later" else "Now")
}
