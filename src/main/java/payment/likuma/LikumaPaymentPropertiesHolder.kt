/*
 * Holds a LikumaPaymentRepository in a public read-only property.
 */
package payment.likuma

import payment.likuma.data.LikumaPaymentRepository

class LikumaPaymentPropertiesHolder(val paymentProperties: LikumaPaymentRepository)
