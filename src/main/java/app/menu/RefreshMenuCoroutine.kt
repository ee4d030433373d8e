package app.menu

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Refreshes the menu without blocking the caller.
 */
fun MenuViewModel.refreshMenu() {
    viewModelScope.launch {
        coroutineScope {
            initMenuItems()
        }
    }
}

/** The menu's load (MenuViewModel.load) launches the entries' rebuild under this name: InitMenuItemsLambda. */
typealias RefreshMenuCoroutine = InitMenuItemsLambda
