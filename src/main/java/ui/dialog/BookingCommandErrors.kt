package ui.dialog

import app.util.Callback

// The dialogs for a booking that the server refused with one of its BOOKING-COMMAND codes (app.ui.util.mapBookingError).
// 46 to 53 refuse the booking's coupon, as booking.mapper.BookingMapper reads them (CreateBookingFailure.PromoCodeNotAllowed).

object BookingCommand46Error : BaseDialogEvent(titleRes = R.string.error_title, messageRes = R.string.booking_error_promo_code_not_allowed)

object BookingCommand47Error : BaseDialogEvent(titleRes = R.string.error_title, messageRes = R.string.booking_error_promo_code_not_allowed)

object BookingCommand48Error : BaseDialogEvent(titleRes = R.string.error_title, messageRes = R.string.booking_error_promo_code_not_allowed)

object BookingCommand49Error : BaseDialogEvent(titleRes = R.string.error_title, messageRes = R.string.booking_error_promo_code_not_allowed)

object BookingCommand51Error : BaseDialogEvent(titleRes = R.string.error_title, messageRes = R.string.booking_error_promo_code_not_allowed)

object BookingCommand53Error : BaseDialogEvent(titleRes = R.string.error_title, messageRes = R.string.booking_error_promo_code_not_allowed)

/** The refusal whose dialog runs the caller's [callback] when its button is pressed. */
class BookingCommand56Error(callback: Callback<Unit>) : BaseDialogEvent(titleRes = R.string.error_title, positiveAction = callback)

object BookingCommand57Error : BaseDialogEvent(titleRes = R.string.error_title)

object BookingCommand58Error : BaseDialogEvent(titleRes = R.string.error_title)

object PromoCodeNotAllowedForBusinessPaymentError : BaseDialogEvent(
    titleRes = R.string.error_title,
    messageRes = R.string.booking_error_promo_code_not_allowed_for_business_payment,
)

object PaymentMethodNotAllowedError : BaseDialogEvent(
    titleRes = R.string.error_title,
    messageRes = R.string.booking_error_payment_method_not_allowed,
)
