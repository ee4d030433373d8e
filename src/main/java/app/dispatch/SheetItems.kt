package app.dispatch

import androidx.compose.runtime.State

/** The items of a payment sheet's list; ListFilterFunction asks whether any of its toggles is checked. */
sealed interface SheetItems {
    class ToggleItem(@JvmField val checked: State<Boolean>) : SheetItems
}
