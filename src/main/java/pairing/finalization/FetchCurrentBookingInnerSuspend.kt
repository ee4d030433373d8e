/*
 * Suspend function object that calls tripRepository.show and ignores the scope it is given.
 */
package pairing.finalization

import kotlinx.coroutines.CoroutineScope

internal class FetchCurrentBookingInnerSuspend(
    private val viewModel: PairingFinalizationViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.tripRepository.show()
    }
}
