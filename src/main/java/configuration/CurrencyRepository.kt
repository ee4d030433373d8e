package configuration

import app.remoteconfig.RemoteSettingsProvider
import app.result2.Result

/**
 * The app's configuration as the server's remote settings give it: the configuration repository
 * ([repository.configuration.ConfigurationRepositoryImpl]) under the name its screens import.
 */
class CurrencyRepository(
    private val remoteSettings: RemoteSettingsProvider,
    private val configuration: repository.configuration.CurrencyRepository,
    private val prices: config.CurrencyRepository,
) : repository.configuration.CurrencyRepository by configuration {

    /** The customer-support contacts, when any is configured. */
    suspend fun getContacts(): Contacts? = configuration.getCostumerSupportConfigRemote()

    /** The currency that the server prices rides in (GET v1/config/currency), as the history and the prebookings show them. */
    suspend fun getCurrencyAsync(): String = currencyCode ?: prices.fetchServerCurrencyCode()?.also { currencyCode = it }
        ?: prices.fetchCurrencyCode() // a failed read's default isn't kept: the next call reads the server's again

    /** Read once: the tip sheet masks each typed digit in it on the main thread, which a request would leave for later. */
    private var currencyCode: String? = null

    data class Contacts(val phoneNumber: String?, val emailAddresses: List<String>?, val helpCenterUrl: String?)

    // What the side menu asks
    /** The help center's contacts, when any is configured. */
    suspend fun getHelpCenter(): Contacts? = getContacts()

    suspend fun isPromoCodesVisible(): Boolean = remoteSettings.isPromoCodeEnabled()

    suspend fun isTipsVisible(): Boolean = remoteSettings.isPostTripTipsEnabled()

    // What the payment-method list asks
    /** Gift (Likuma) cards are listed when the Likuma card is enabled. */
    suspend fun isSelectionEnabled(): Boolean = remoteSettings.isLikumaCardEnabled()

    /** The list offers to add a credit card when credit cards are enabled. */
    suspend fun isAddCardAllowed(): Boolean = remoteSettings.isCreditCardEnabled()

    suspend fun isCardPaymentAllowed(): Boolean = remoteSettings.isLikumaCardEnabled()

    /** Whether app/ui/screens' payment-method list may list every method (Google Pay's setting). */
    suspend fun isEnabled(): Boolean = remoteSettings.isGooglePayEnabled()

    /** The link to the drivers' job application, when the settings give one. */
    suspend fun fetchDriverJobApplicationUrl(): Result<String?> = when (val settings = remoteSettings.fetchRemoteSettings()) {
        is Result.Success -> Result.Success(settings.data.driverJobApplicationUrl)
        is Result.Error -> settings
    }

    // What Google Pay asks (payment.GooglePaymentRepository)
    suspend fun getCurrencyCode(): String = getCurrencyAsync()

    suspend fun isGooglePayEnabled(): Boolean = remoteSettings.isGooglePayEnabled()

    /** Whether a tip of zero may be sent after the ride: no remote setting allows it. */
    suspend fun isZeroAmountAllowed(): Boolean = false

    // Whether the offer screen offers coupons.
    suspend fun isCouponFeatureEnabled(): Boolean = isPromoCodesVisible()

    /** Whether the flight info screen may be skipped: the operator's airportPickupSettings allow it. */
    suspend fun isSkipEnabled(): Boolean = remoteSettings.canSkipFlightInfo()

    // What the delivery order asks
    suspend fun isPrebookingEnabled(): Boolean = remoteSettings.isPreBookingEnabled()

    // Whether the route form offers stops between pickup and destination
    suspend fun isViasEnabled(): Boolean = remoteSettings.isAddressViasFeatureEnabled()

    /** Whether the prompt to pay with Google Pay is kept from showing: no remote setting keeps it. */
    suspend fun isPromptSuppressed(): Boolean = false
}
