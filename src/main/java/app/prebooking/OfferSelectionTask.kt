package app.prebooking

import app.prebooking2.PrebookingHistoryViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The prebooking's offer was chosen (and saved by the vehicle list): the prebooking is fetched and shown again. */
class OfferSelectionTask(private val viewModel: PrebookingHistoryViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: PrebookingHistoryViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPrebookings()
}
