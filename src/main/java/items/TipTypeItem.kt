package items

/** A tip type to choose in the custom tip (an amount or a percentage): its title, the sign shown with it, and its action. */
data class TipTypeItem(
    val itemTitle: String,
    val itemCaption: String,
    val isEnabled: Boolean,
    val isSelected: Boolean,
    val action: () -> Unit,
)
