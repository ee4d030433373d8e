package address

import com.belronex.core.domain.model.address.DomainAddress

/** An address chosen on the booking screen, handed to the pickup sheet. */
data class AddressSelection(val address: DomainAddress)
