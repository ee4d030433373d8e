package booking.request

import tip.MonetaryAmountInput

/** The tip to set on a booking: an amount in the booking's currency, or a percentage of its fare. */
data class UpdateBookingTipRequest(val bookingId: String, val tip: MonetaryAmountInput)
