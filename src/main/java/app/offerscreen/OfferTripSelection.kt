package app.offerscreen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The payment prompt's trip list (BottomSheetContent): a trip type chosen for the Likuma card is kept on the booking. */
internal fun OfferViewModel.showRideDetails(tripType: String, tripValue: String) {
    viewModelScope.launch(block = onRenviDorTypeLambda(this, tripType, tripValue))
}

/** The payment prompt's trip list dismissed: it is hidden. */
internal fun OfferViewModel.onTipDismiss() = setConfirmEnabled(false)
