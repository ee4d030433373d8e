package app.dropdown

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A dropdown field's state, as DropdownMenuKt's DropdownMenu reads it: its title (a string resource, if any), its
 * [items], the index of the chosen one, and how its trigger shows (a compact hint, or the title over the value; a
 * single item shown as a text field has nothing to choose).
 */
class DropdownController(
    val items: List<String>,
    titleRes: Int? = null,
    selectedIndex: Int = 0,
    val showTextField: Boolean = false,
    val showTinyTriggerView: Boolean = false,
) {
    private val _titleResFlow = MutableStateFlow(titleRes)
    val titleResFlow: StateFlow<Int?> = _titleResFlow

    private val _onItemSelectedFlow = MutableStateFlow(selectedIndex)
    val onItemSelectedFlow: StateFlow<Int> = _onItemSelectedFlow

    /** The item at [index] was chosen in the menu. */
    fun setOnItemSelectedFlow(index: Int) {
        _onItemSelectedFlow.value = index
    }
}
