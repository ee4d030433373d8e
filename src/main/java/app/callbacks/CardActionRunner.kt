/*
 * Runs one of four no-argument actions behind a single Function0 callback, selected by variant.
 * Variant 0 starts PrebookingFetchCoroutine on Dispatchers.IO and variant 1 closes a
 * FavouriteNavigator. Variant 2 deletes the selected card of a CardViewModel, and any other value
 * asks a ScreenViewModel to dismiss. MultiActionRunner builds this class with variant 2 as the
 * action of its card-deletion confirmation, so confirming that dialog reaches the delete path.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import app.dialog2.ScreenState
import app.handlers.CardDeleteHandler
import navigation.FavouriteNavigator
import app.offers.CardDeleteCoroutine
import app.offers.CardViewModel
import app.prebooking.PrebookingFetchCoroutine
import app.prebooking2.PrebookingHistoryViewModel
import app.screen.ScreenViewModel
import app.util.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

class CardActionRunner(arity: Int, receiver: Any?, ownerClass: Class<*>, name: String, signature: String, flags: Int, variant: Int) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function0<Any?> {
    val variant: Int = variant

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val viewModel = receiver as PrebookingHistoryViewModel
                // The work runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = PrebookingFetchCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit
                )
            }
            1 -> {
                (receiver as FavouriteNavigator).close()
            }
            2 -> {
                val viewModel = receiver as CardViewModel
                // This is logged even when no card is selected.
                viewModel.logDeleteConfirmed()
                val card = viewModel.selectedCard
                // With no selected card nothing more happens, and no loading state is shown.
                if (card != null) {
                    // The loading state is posted before the delete starts, so the screen can show
                    // progress while it runs.
                    viewModel.screenEvent.postValue(Event(ScreenState.LOADING))
                    // CardDeleteHandler, built with the view model and 1, runs when the delete job
                    // finishes, whether it completed, failed or was cancelled.
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = CardDeleteCoroutine(viewModel, card, null) as suspend CoroutineScope.() -> Unit
                    ).invokeOnCompletion(CardDeleteHandler(viewModel, 1))
                }
            }
            else -> {
                (receiver as ScreenViewModel).requestDismiss()
            }
        }
        return Unit
    }
}
