package app.prebooking

import app.prebooking2.PrebookingHistoryViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Fetches the prebooking again and shows it. */
class PrebookingFetchCoroutine(private val viewModel: PrebookingHistoryViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: PrebookingHistoryViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPrebookings()
}

/** The prebooking's offer was chosen (and saved on the booking in memory by the vehicle list): its vehicle sent to the API server, the prebooking fetched and shown again. */
class OfferSelectionTask(private val viewModel: PrebookingHistoryViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateVehicle()
}

/** The history's prebooking was edited (its date): it is read again from the API server and shown. */
typealias HistoryRefreshTask = PrebookingFetchCoroutine

/** The history's prebooking was edited (its flight): it is read again from the API server and shown. */
typealias HistoryReloadTask = PrebookingFetchCoroutine

/** The prebooking whose offer was chosen (app.callbacks.PlaceCallbackAlt): the history's prebooking, which OfferSelectionTask fetches again. */
typealias PrebookingOffersViewModel = app.prebooking2.PrebookingHistoryViewModel
