package app.actions

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The offer screen's action items that can be switched on and off (FetchFleetsSecondCoroutine, FetchFleetsSideEffectCoroutine). */
enum class ActionItemType { FLEETS }

/** Whether each action item is on: the offer screen clears the fleets item while it fetches the fleets. */
class ActionItemStore {
    private val state = MutableStateFlow<Map<ActionItemType, Boolean>>(emptyMap())
    val actionItems: StateFlow<Map<ActionItemType, Boolean>> get() = state

    fun updateActionItems(type: ActionItemType, enabled: Boolean) {
        state.update { it + (type to enabled) }
    }
}
