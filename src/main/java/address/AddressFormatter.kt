package address

/** Shortens an address's description for a list: its first line. */
class AddressFormatter {
    fun formatAddress(description: String?): String? = description?.substringBefore('\n')
}
