/*
 * Holds a payment-method provider, a payment repository and a tariff config as constructor
 * properties; it declares no methods.
 */
package payment.options

import app.di5.TariffConfig
import repository.PaymentRepository
import payment.method.PaymentMethodProvider

class GetPaymentOptionsUseCase(
    private val paymentMethodProvider: PaymentMethodProvider,
    private val paymentRepository: PaymentRepository,
    private val config: TariffConfig,
)
