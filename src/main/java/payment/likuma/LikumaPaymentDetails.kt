/*
 * Holds a LikumaPaymentRepository in a public read-only property.
 */
package payment.likuma

import payment.likuma.data.LikumaPaymentRepository

class LikumaPaymentDetails(val paymentProperties: LikumaPaymentRepository)
