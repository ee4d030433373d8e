package app.prebooking

import app.prebooking2.PrebookingHistoryViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Fetches the prebooking again and shows it. */
class PrebookingFetchCoroutine(private val viewModel: PrebookingHistoryViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: PrebookingHistoryViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPrebookings()
}
