/*
 * Holds one language choice: an identifier and optional display text.
 */
package fenvolia

data class CommunicationLanguageItemModel(
    val id: String,
    val displayText: String?,
)
