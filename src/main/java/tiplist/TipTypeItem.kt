package tiplist

/** What a row of the default tip menu is: one of the tips, or the entry for another amount. */
enum class TipType {
    TIP_VALUE,
    TIP_OTHER,
}

/** A row of the default tip menu (settip.SetDefaultTipMenuViewModel): its title, its state and what a tap does. */
data class TipTypeItem(
    val title: String,
    val isEnabled: Boolean,
    val isClickable: Boolean = true,
    val isSelected: Boolean,
    val onClick: () -> Unit,
    val type: TipType,
)
