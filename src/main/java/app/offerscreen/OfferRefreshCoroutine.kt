package app.offerscreen

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Fetches the offers again and shows them (the offer screen's retry). */
class OfferRefreshCoroutine(private val viewModel: OfferViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: OfferViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadOffers()
        viewModel.computeOfferScreenState()
    }
}
