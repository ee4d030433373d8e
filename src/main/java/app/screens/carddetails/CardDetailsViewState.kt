package app.screens.carddetails

/**
 * Two independent dialog flags, both false until a payment result sets one.
 */
data class CardDetailsViewState(
    val isCardAddedDialogVisible: Boolean = false,
    val isCardAddedFailedVisible: Boolean = false
)
