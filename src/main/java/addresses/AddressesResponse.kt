package addresses

import com.belronex.core.domain.model.address.DomainAddress

/** The addresses that the API server found. */
data class AddressesResponse(val addresses: List<DomainAddress> = emptyList())
