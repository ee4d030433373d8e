package passenger.message

/**
 * Domain representation of a passenger facing message
 *
 * @property level DomainPassengerMessageLevel of the message
 * @property title String title of the message
 * @property text String text of the message
 */
data class DomainPassengerMessage(
    val level: DomainPassengerMessageLevel,
    val title: String,
    val text: String,
)
