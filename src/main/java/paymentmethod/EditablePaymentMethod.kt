package paymentmethod

/** A payment method that is not a card but has actions of its own (its list cell shows the more-options icon). */
interface EditablePaymentMethod : PaymentMethod
