/*
 * Immutable holder for a driver's image URL and two text lines, where toString labels it
 * PairingDriverDetailsModel.
 */
package pairing.finalization

data class PairingDriverDetails(
    val imageUrl: String? = null,
    val line1: String? = null,
    val line2: CharSequence? = null
) {
    override fun toString(): String {
        return "PairingDriverDetailsModel(imageUrl=$imageUrl, line1=$line1, line2=$line2)"
    }
}
