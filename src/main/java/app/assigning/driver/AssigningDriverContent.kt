/*
 * Wraps the dialog's arguments in a function object that takes a composer and an Int, so they can
 * be handed on as sheet content. Each call pads Modifier with Dimens.sheetPadding and forwards
 * everything to AssigningDriverSections.AssigningDriverBody, after turning the call handler into
 * null when callAvailable is false.
 */
package app.assigning.driver

import androidx.compose.ui.Modifier
import app.ui.components.PaymentDetailModel
import booking.fee.FeeMessage
import booking.details.BookingDetailsModel
import app.theme.Dimens

class AssigningDriverContent(
    val bookingId: String?,
    val bookingDetails: BookingDetailsModel?,
    val paymentDetails: List<PaymentDetailModel>?,
    val feeExplanations: List<FeeMessage>?,
    val onCancelClick: () -> Unit,
    val callAvailable: Boolean,
    val onCallDriverClick: () -> Unit,
    val onDismiss: () -> Unit,
): (X.l_2, Int) -> Unit {

    override fun invoke(composer: X.l_2, changed: Int) {
        if ((changed and 3) == 2 && composer.t()) {
            composer.w()
        } else {
            val paddedModifier = androidx.compose.foundation.layout.f_2.f(Modifier, Dimens.sheetPadding)
            // The call option is only offered when calling is available
            val onCallDriverClickOrNull = if (callAvailable) onCallDriverClick else null
            // Passing 6 as changed fills the modifier slot, so the body does not compare the
            // padded modifier. Passing 0 as defaults keeps that modifier instead of letting the
            // body fall back to Modifier.
            AssigningDriverSections.AssigningDriverBody(paddedModifier, bookingId, bookingDetails, paymentDetails, feeExplanations, onCancelClick, onCallDriverClickOrNull, onDismiss, composer, 6, 0)
        }
    }
}
