/*
 * Loads the fare for one offer item and, when the wallet has payment methods, a second fare
 * fetched without cards, running both requests concurrently. Each successful result is stored on
 * the item's entry in selectedOfferStates and tracked as FARE_UPDATED, while errors leave state
 * unchanged. Once both are awaited, buildOfferListState rebuilds the list.
 */
package app.offerscreen

import app.analytics.AnalyticsEvent
import app.dialog2.trackAnalyticsEventAsync
import app.result2.Result
import app.util.toStringList
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Fetches the fare and the discounted fare in parallel using coroutineScope + async.
 * Handles Success/Error for both, then builds offer list state.
 */
class FetchFareCoroutine(
    private val viewModel: OfferViewModel,
    private val requestItem: OfferItem
) {
    suspend fun run() {
        val currentWallet = viewModel.fetchCurrentWallet()
        // Stays null when there is no current wallet, so the main fetch receives null cards and
        // the second fetch is skipped.
        val paymentCards = currentWallet?.let { wallet ->
            toStringList(wallet.paymentMethods)
        }

        // coroutineScope waits for both children; if either throws, the other is cancelled and
        // buildOfferListState never runs.
        coroutineScope {
            val fareDeferred = async {
                viewModel.bookingDateFormatter.fetch(requestItem, paymentCards)
            }
            // The discounted fare is only requested when there are payment cards to compare against
            val discountedFareDeferred = async {
                if (paymentCards == null || paymentCards.isEmpty()) {
                    null
                } else {
                    viewModel.bookingDateFormatter.fetch(requestItem, null)
                }
            }

            val fareResult = fareDeferred.await()
            if (fareResult is Result.Success) {
                // With no state entry for requestItem the fare is dropped, yet the analytics event
                // still fires.
                val stateObj = viewModel.selectedOfferStates[requestItem]
                stateObj?.domainFare = fareResult.data
                viewModel.trackAnalyticsEventAsync(viewModel.resourceProvider, AnalyticsEvent.FARE_UPDATED)
            } else if (fareResult is Result.Error) {
                // no-op
            }

            // A skipped fetch yields null, which matches neither branch.
            val discountedResult = discountedFareDeferred.await()
            if (discountedResult is Result.Success) {
                val stateObj = viewModel.selectedOfferStates[requestItem]
                stateObj?.domainDiscountedFare = discountedResult.data
                viewModel.trackAnalyticsEventAsync(viewModel.resourceProvider, AnalyticsEvent.FARE_UPDATED)
            } else if (discountedResult is Result.Error) {
                // no-op
            }

            // Runs only after both awaits, so the list reflects both fares.
            viewModel.buildOfferListState()
        }
    }
}
