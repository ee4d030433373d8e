/*
 * Runs the final pairing step as an expanded sheet and takes in the Google Pay result.
 * onCreateView attaches two LiveData observers to the view lifecycle, dialogState to a
 * PairingResultHandler and resultState to a PairingFinalizedHandler. It then calls onStarted and
 * returns a ComposeView for PairingFinalizationScreen. Payment data that arrives through
 * onActivityResult is turned into JSON and passed to the view model.
 */
package com.belronex.passengerapp.presentation.screens.pairing.finalization

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import sheet.SheetState
import com.google.android.gms.wallet.PaymentData
import pairing.finalization.HiltPairingFragment
import pairing.finalization.PairingFinalizationViewModel
import pairing.finalization.PairingResultHandler
import pairing.finalization.PairingFinalizationScreen
import pairing.finalization.PairingFinalizedHandler

class PairingFinalizationFragment : HiltPairingFragment<PairingFinalizationViewModel>(PairingFinalizationViewModel::class.java) {

    override val sizeMode: SheetState
        get() = SheetState.EXPANDED
    /**
     * Returns the host activity's store, so view models kept there are shared with the activity
     * and outlive this fragment.
     */
    fun gPayViewModelStoreOwner(): ViewModelStore = requireActivity().viewModelStore

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 555 with RESULT_OK and a non-null intent is handled, and cancelled or
        // unrelated results are ignored.
        if (requestCode == 555 && resultCode == Activity.RESULT_OK && data != null) {
            // If no PaymentData can be read from the intent, the view model is not called.
            PaymentData.getFromIntent(data)?.run {
                viewModel.onGooglePayResult(toJson())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Both observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and added again for each new view.
        viewModel.dialogState.observe(viewLifecycleOwner, Observer(PairingResultHandler(this, 0)::invoke))
        viewModel.resultState.observe(viewLifecycleOwner, Observer(PairingFinalizedHandler(this)))
        // Runs on every view creation, after both observers are registered.
        viewModel.onStarted()
        return ComposeView(requireContext()).apply {
            setContent {
                PairingFinalizationScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onStopped()
    }
}
