package app.booking.callback

/**
 * The pickup sheet's links (PickupViewModel's deliveryHandler): its delivery chip (no link) and a card's link
 * (the unrated ride's booking, whose rating it opens), followed by the composition root.
 */
class PickupLinkHandler(private val open: (String?) -> Unit) {
    operator fun invoke() = open(null)

    fun deliver(link: String?) = open(link)
}
