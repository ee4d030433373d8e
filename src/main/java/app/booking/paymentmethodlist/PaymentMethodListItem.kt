package app.booking.paymentmethodlist

/** An entry of the payment-method list (a header, a payment method or an add action): the list's marker type. */
typealias PaymentMethodListItem = PaymentMethodListMarker
