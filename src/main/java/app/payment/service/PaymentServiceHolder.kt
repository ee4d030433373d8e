package app.payment.service

import payments.PaymentService

/**
 * Holder class for a payment service instance
 */
class PaymentServiceHolder(val service: PaymentService?)
