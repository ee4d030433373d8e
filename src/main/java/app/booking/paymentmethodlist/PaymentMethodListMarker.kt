package app.booking.paymentmethodlist

/**
 * Marker interface.
 */
interface PaymentMethodListMarker
