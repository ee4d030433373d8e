package pairing.finalization

import android.app.AlertDialog
import com.belronex.passengerapp.presentation.screens.pairing.finalization.PairingFinalizationFragment
import common.Resource
import ui.dialog.BaseDialogEvent

/** Shows the finalization's dialogs (give up the booking?) with their actions. */
class PairingDialogHandler(private val fragment: PairingFinalizationFragment) : (Resource<BaseDialogEvent>) -> Unit {
    override fun invoke(resource: Resource<BaseDialogEvent>) {
        val event = resource.getContentIfNotHandled() ?: return
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(event.titleString)
            .setMessage(event.messageString)
            .setPositiveButton(android.R.string.ok) { _, _ -> event.positiveAction?.invoke() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> event.negativeAction?.invoke() }
            .show()
    }
}

/** Leaves the finalization once the paired trip is booked or given up. */
class PairingFinalizedHandler(private val fragment: PairingFinalizationFragment) : (Resource<PairingFinalized>) -> Unit {
    override fun invoke(resource: Resource<PairingFinalized>) {
        if (resource.getContentIfNotHandled() != null) fragment.viewModel.handlePairingEvent()
    }
}
