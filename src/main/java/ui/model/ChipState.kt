package ui.model

/** A chip: its image, whether it shows only the image, and what a tap does. */
data class ChipState(
    val image: UiModel,
    val iconOnly: Boolean,
    val onClick: () -> Unit,
)
