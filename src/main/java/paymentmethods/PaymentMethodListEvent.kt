package paymentmethods

/** The payment-method list changed (a method added or removed): the list on screen fetches it again. */
class PaymentMethodListEvent
