/*
 * Asks the currency repository whether the Vias feature is enabled and passes the answer directly
 * to the supplied callback.
 */
package app.booking.prebooking

import kotlinx.coroutines.CoroutineScope

internal class ViasFeatureStatusLoader(
    private val callback: IxneVikLambda,
    private val viewModel: EditPrebookingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback(viewModel.currencyRepository.isViasFeatureEnabled())
    }
}
