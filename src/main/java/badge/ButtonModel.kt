package badge

/** The count badge on a map marker's bubble, shown only when [isVisible]. */
data class ButtonModel(
    val count: Int,
    val isVisible: Boolean = count > 0,
)
