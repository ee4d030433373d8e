package pairing.finalization

import kotlinx.coroutines.CoroutineScope

/** The booking request that the finalization's retry launches (ViewModelStateLambda), as sendBookingRequest does. */
class SendBookingRequestCoroutine(
    private val viewModel: PairingFinalizationViewModel,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.requestBooking()
}
