package onboarding.paymentmethod

import app.remoteconfig.RemoteSettingsProvider

/** The payment settings of the operator that the payment-method step reads (the server's remote settings). */
class CurrencyRepository(private val remoteSettings: RemoteSettingsProvider) {
    suspend fun isCardPaymentEnabled(): Boolean = remoteSettings.isCreditCardEnabled()
    suspend fun isAddCardEnabled(): Boolean = remoteSettings.isCreditCardEnabled()
    suspend fun isLikumaEnabled(): Boolean = remoteSettings.isLikumaCardEnabled()

    /** Whether Google Pay methods are offered. */
    suspend fun isSupported(): Boolean = remoteSettings.isGooglePayEnabled()
}
