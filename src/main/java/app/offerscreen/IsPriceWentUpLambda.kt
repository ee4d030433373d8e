package app.offerscreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll

internal fun isPriceWentUpLambda(viewModel: OfferViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.pendingFareRequests.awaitAll()
}
