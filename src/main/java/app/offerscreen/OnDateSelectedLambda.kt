/*
 * Builds a coroutine body that clears every group offer price and rebuilds the offer list, then
 * fetches dates again.
 */
package app.offerscreen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun onDateSelectedLambda(viewModel: OfferViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.groupOfferStates.values.forEach { it.price = null }
    viewModel.buildOfferListState()
    viewModel.viewModelScope.launch(Dispatchers.IO) { FetchDateCoroutine(viewModel).run() }
    viewModel.observeSelectedOffers()
}
