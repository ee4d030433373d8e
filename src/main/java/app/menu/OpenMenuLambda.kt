package app.menu

import events.MenuEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body run when the menu is opened.
 */
class OpenMenuLambda(private val viewModel: MenuViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.replayRecorder.invoke(MenuEvent.MENU_OPENED)
    }
}
