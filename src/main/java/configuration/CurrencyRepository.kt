package configuration

import app.remoteconfig.RemoteSettingsProvider
import java.util.Currency
import java.util.Locale

/** The app's configuration as the server's remote settings give it. */
class CurrencyRepository(private val remoteSettings: RemoteSettingsProvider) {

    /** The customer-support contacts, when any is configured. */
    suspend fun getContacts(): Contacts? = remoteSettings.customerSupportConfig()?.let { support ->
        Contacts(support.phone, support.email?.let { listOf(it) }, support.url)
    }

    /** The currency of the country that the remote settings name (else of the device's region). */
    suspend fun getCurrencyAsync(): String = Currency.getInstance(
        remoteSettings.countryCode().takeIf { !it.isNullOrEmpty() }?.let { Locale("", it) } ?: Locale.getDefault()
    ).currencyCode

    data class Contacts(val phoneNumber: String?, val emailAddresses: List<String>?, val helpCenterUrl: String?)
}
