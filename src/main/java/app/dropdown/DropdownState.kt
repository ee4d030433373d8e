package app.dropdown

import kotlinx.coroutines.flow.MutableStateFlow

/** A dropdown field's items ([fields]) and the index of the chosen one ([selectedIndex]); ClearFocusAction sets it when an item is picked. */
class DropdownState(@JvmField val fields: List<String>, initialIndex: Int = 0) {
    @JvmField
    val selectedIndex = MutableStateFlow(initialIndex)
}

/** The dropdown menu's measures, in dp. */
object DropdownDimensions {
    /** A menu item's height (DropdownMenuKt's ItemHeight). */
    @JvmField
    val size: Float = 48f
}
