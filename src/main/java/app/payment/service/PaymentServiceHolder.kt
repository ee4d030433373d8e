package app.payment.service

import app.navigation.PaymentService

/**
 * Holder class for a payment service instance
 */
class PaymentServiceHolder(val service: PaymentService?)
