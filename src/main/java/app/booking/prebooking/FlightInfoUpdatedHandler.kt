/*
 * Reacts to updated flight information by asking the view model to refresh its UI.
 */
package app.booking.prebooking

import kotlinx.coroutines.CoroutineScope

internal class FlightInfoUpdatedHandler(
    private val viewModel: EditPrebookingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        this.viewModel.refreshUi()
    }
}
