/*
 * Builds a coroutine body that suspends until all pendingActions jobs finish.
 */
package app.offerscreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll

internal fun isPriceWentUpLambda(viewModel: OfferViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.pendingActions.joinAll()
}
