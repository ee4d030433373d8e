/*
 * Sits between configuration and GooglePayDataSource: it supplies the tokenization spec and
 * currency code for payment requests, and decides whether Google Pay is offered as a payment
 * option.
 */
package payment

import configuration.CurrencyRepository
import app.model.PaymentOption
import app.result2.Result
import app.tokenization.TokenizationSpecificationFactory

class GooglePaymentRepository(
    val configProvider: CurrencyRepository,
    val googlePayDataSource: GooglePayDataSource,
    val appConfig: CardContent
) {

    suspend fun createPaymentDataRequest(price: Double?) {
        val tokenizationSpecification =
            TokenizationSpecificationFactory(appConfig.settingsProvider.getSettings()).create()
        val currencyCode = configProvider.getCurrencyCode()
        googlePayDataSource.createPaymentDataRequest(currencyCode, tokenizationSpecification, price)
    }

    /**
     * Always returns Success. The list holds one PaymentOption when Google Pay is enabled and
     * ready, and is empty otherwise. Readiness is queried twice: once through isPaymentEnabled and
     * again inside getPaymentMethod.
     */
    suspend fun getPaymentMethods(): Result<List<PaymentOption>> {
        val googlePaymentMethod = if (isPaymentEnabled()) {
            when (googlePayDataSource.getPaymentMethod()) {
                is Result.Success -> PaymentOption()
                is Result.Error -> null
            }
        } else {
            null
        }
        return Result.Success(listOfNotNull(googlePaymentMethod))
    }

    /**
     * The config check runs first, so a disabled setting skips the Wallet round-trip entirely.
     */
    suspend fun isPaymentEnabled(): Boolean =
        configProvider.isGooglePayEnabled() && googlePayDataSource.isReadyToPay()
}
