package app.booking.paymentmethodlist

/**
 * A marker class for non payment method actions in the list
 */
data class PaymentMethodActionModel(
    val title: String,
    val icon: Int?,
    val onClick: (() -> Unit)?
) : PaymentMethodListMarker
