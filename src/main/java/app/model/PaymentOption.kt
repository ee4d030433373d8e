package app.model

/** A payment option offered beside the user's saved payment methods (Google Pay). */
class PaymentOption
