package cards

/** A card on the booking screen: its message and what tapping it does. */
data class CardContent(val message: CardMessage, val onClick: () -> Unit)

/** A card's text and icon. */
data class CardMessage(val text: String, val iconResId: Int)
