package onboarding.paymentmethod

import app.paymentapi.PaymentApi
import app.result2.Result
import payment.PaymentMethodsData

/** The passenger's saved payment methods, as the server lists them for [paymentProviderName]. */
class PaymentMethodsUseCase(private val paymentApi: PaymentApi, private val paymentProviderName: String) {

    suspend operator fun invoke(): Result<PaymentMethodsData> =
        when (val result = paymentApi.listPaymentMethods(paymentProviderName)) {
            is Result.Success -> Result.Success(PaymentMethodsData(result.data))
            is Result.Error -> Result.Error(result.error)
        }
}
