package paymentmethod

import app.booking4.PaymentProperties
import booking.BookingDetails
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.payment.PaymentMethodResponse
import payment.methods.DomainLikumaCard

/** The API's payment method as a Likuma card, with the trip type chosen for it; null when it is no Likuma card. */
fun PaymentMethodResponse.toDomainLikumaCard(paymentProperties: PaymentProperties? = null): DomainLikumaCard? =
    if (paymentMethodType == PaymentMethodTypeV2.likuma) {
        id?.let { DomainLikumaCard(it, displayName, paymentProperties, canUseForBooking ?: true) }
    } else null

/** The booking paid by this Likuma card: the card's fields on the booking's payment method, its trip type beside it. */
fun BookingDetails.copy(paymentMethod: DomainLikumaCard): BookingDetails = copy(
    paymentMethod = this.paymentMethod?.copy(
        id = paymentMethod.id,
        displayName = paymentMethod.displayName,
        canUseForBooking = paymentMethod.canUseForBooking,
    ),
    likumaPaymentProperties = paymentMethod.paymentProperties,
)
