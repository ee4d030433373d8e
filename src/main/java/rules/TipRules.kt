package rules

import booking.BookingDetails
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2

/** A finished ride can be tipped in the app when it was paid in the app (not in cash). */
fun isTipAllowed(booking: BookingDetails): Boolean =
    booking.paymentMethod?.paymentMethodType.let { it != null && it != PaymentMethodTypeV2.cash }
