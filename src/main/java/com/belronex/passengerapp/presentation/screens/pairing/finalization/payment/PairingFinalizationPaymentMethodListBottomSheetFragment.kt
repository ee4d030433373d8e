/*
 * Shows a payment method list sheet that closes itself whenever the shared
 * PaymentMethodListSharedViewModel signals dismiss. The view model is built by the injected
 * factory and kept in the activity's store, so other screens of that activity get the same
 * instance.
 */
package com.belronex.passengerapp.presentation.screens.pairing.finalization.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelStore
import app.di.ViewModelFactory
import javax.inject.Inject
import pairingfinalization.PaymentMethodListSharedViewModel
import app.replay.BaseViewModelFragment
import app.replay.ReplayAwareFlow

class PairingFinalizationPaymentMethodListBottomSheetFragment : BaseViewModelFragment<ReplayAwareFlow>(ReplayAwareFlow::class.java) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PaymentMethodListSharedViewModel>
    /**
     * This is lazy: the first read happens in onCreateView, which needs viewModelFactory injected
     * by then, or lateinit throws.
     */
    private val viewModel: PaymentMethodListSharedViewModel by activityViewModels { viewModelFactory }

    // The sheet shares its view models with the hosting activity.
    override fun getParentViewModelStore(): ViewModelStore {
        return requireActivity().viewModelStore
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Tying the observer to the view lifecycle drops it when the view is destroyed, so a
        // recreated view does not stack extra dismiss callbacks.
        viewModel.dismiss.observe(viewLifecycleOwner) { dismiss() }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
