package com.belronex.core.presentation

import java.io.Serializable

/** An address field of the route form: the pickup, the destination, or a stop ([AddressRequest]). */
sealed class AddressFieldType : Serializable {
    data object ORIGIN : AddressFieldType()
    data object DESTINATION : AddressFieldType()
}

/** A stop's field, by the id of its place. */
data class AddressRequest(val id: String) : AddressFieldType()
