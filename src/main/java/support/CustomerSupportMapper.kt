package support

import com.belronex.core.data.model.configuration.CustomerSupport
import configuration.CurrencyRepository.Contacts

/** The customer-support contacts of the remote settings, as the app shows them. */
object CustomerSupportMapper {
    fun toDomain(support: CustomerSupport): Contacts =
        Contacts(support.phone, support.email?.let { listOf(it) }, support.url)
}
