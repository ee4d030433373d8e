package booking.domain

import java.io.Serializable

/** A trip's driver. */
data class DomainDriver(val name: String?) : Serializable
