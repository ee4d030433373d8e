/*
 * Immutable state for the offer screen: prebook and booking-progress flags, option cells, selected
 * payment, fleet info, current offer, book button, and two nested sub-states for the payment
 * prompt and the pickup-date sheet. Every field has a default, so OfferViewState() is an empty
 * starting state and changed states can be derived with copy.
 */
package app.offerscreen

import ui.model.OptionCellModel
import ui.model.PrimaryButtonModel
import app.offers.OfferCellModel
import app.booking.paymentmethodlist.PaymentMethodItemModel

data class OfferViewState(
    val isPrebookButtonVisible: Boolean = false,
    val isPrebookTimeSet: Boolean = false,
    val isBookingProcessStarted: Boolean = false,
    val optionsButtonModels: List<OptionCellModel> = emptyList(),
    val selectedPaymentModel: PaymentMethodItemModel? = null,
    val partnerFleetInfo: String? = null,
    val currentOffer: OfferCellModel? = null,
    val bookButton: PrimaryButtonModel? = null,
    val paymentPromptState: PaymentPromptState = PaymentPromptState(),
    // The pickup-date sheet
    val bottomSheetState: BottomSheetState = BottomSheetState(),
) {
    data class BottomSheetState(val isVisible: Boolean = false)

    data class PaymentPromptState(
        val isTripSelectionVisible: Boolean = false,
        val paymentMethodId: String? = null
    )
}
