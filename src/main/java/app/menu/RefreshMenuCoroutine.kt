package app.menu

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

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

/**
 * The menu's load (MenuViewModel.load) and the booking screen's profile badge (app.booking2.MenuStateCallback, which hands
 * it a null continuation as Java does) launch the entries' rebuild under this name: InitMenuItemsLambda.
 */
class RefreshMenuCoroutine(private val viewModel: MenuViewModel, completion: kotlin.coroutines.Continuation<*>? = null) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.menuRebuild.withLock { InitMenuItemsLambda(viewModel).invoke(scope) }
}
