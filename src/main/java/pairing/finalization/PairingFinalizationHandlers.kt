package pairing.finalization

import com.belronex.passengerapp.presentation.screens.pairing.finalization.PairingFinalizationFragment
import common.Resource

/** Leaves the finalization once the paired trip is booked or given up. */
class PairingFinalizedHandler(private val fragment: PairingFinalizationFragment) : (Resource<PairingFinalized>) -> Unit {
    override fun invoke(resource: Resource<PairingFinalized>) {
        if (resource.getContentIfNotHandled() != null) fragment.viewModel.handlePairingEvent()
    }
}
