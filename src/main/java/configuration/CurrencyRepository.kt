package configuration

import app.remoteconfig.RemoteSettingsProvider

/** The app's configuration as the server's remote settings give it. */
class CurrencyRepository(private val remoteSettings: RemoteSettingsProvider) {

    /** The customer-support contacts, when any is configured. */
    suspend fun getContacts(): Contacts? = remoteSettings.customerSupportConfig()?.let { support ->
        Contacts(support.phone, support.email?.let { listOf(it) }, support.url)
    }

    data class Contacts(val phoneNumber: String?, val emailAddresses: List<String>?, val helpCenterUrl: String?)
}
