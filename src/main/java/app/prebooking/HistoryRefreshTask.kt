package app.prebooking

import app.prebooking2.PrebookingHistoryViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The history's prebooking was edited (its date): it is read again from the API server and shown. */
class HistoryRefreshTask(private val viewModel: PrebookingHistoryViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: PrebookingHistoryViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPrebookings()
}

/** The history's prebooking was edited (its flight): it is read again from the API server and shown. */
class HistoryReloadTask(private val viewModel: PrebookingHistoryViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: PrebookingHistoryViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPrebookings()
}
