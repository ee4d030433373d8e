/*
 * Sealed base type that both the header and the suggestion address models implement.
 */
package app.address.item

sealed interface AddressItem
