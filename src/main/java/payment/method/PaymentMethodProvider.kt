/*
 * An empty class with no members; GetPaymentOptionsUseCase takes one in its constructor.
 */
package payment.method

class PaymentMethodProvider
