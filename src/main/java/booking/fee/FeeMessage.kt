/*
 * Immutable title and description text for one fee notice.
 */
package booking.fee

data class FeeMessage(
    val title: String,
    val description: String
)
