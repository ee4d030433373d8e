/*
 * Presents the delivery order form as an expanded bottom sheet that resizes for the keyboard and
 * takes its view model from the host activity's store. The view is a Compose form; on view
 * creation it observes order events and starts the view model, and on resume it calls onStopped. A
 * payment result that arrives with request code 555 and RESULT_OK is read as Google Pay
 * PaymentData, and its JSON is passed to the view model on an IO coroutine.
 */
package com.belronex.passengerapp.presentation.screens.delieryorder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import com.google.android.gms.wallet.PaymentData
import app.delivery.order.DeliveryOrderForm
import app.delivery.order.DeliveryOrderViewModel
import app.delivery.order.HiltDeliveryOrderFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sheet.SheetState

class DeliveryOrderFragment : HiltDeliveryOrderFragment<DeliveryOrderViewModel>(
    DeliveryOrderViewModel::class.java,
) {

    override val sizeMode: SheetState get() {
        return SheetState.EXPANDED
    }

    override val softInputMode: Int? get() = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

    /**
     * The view model comes from the activity's store, so it outlives this fragment's view and any
     * recreation of the fragment.
     */
    override fun requireViewModelStore() = requireActivity().viewModelStore

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes and non-OK results, including cancel, are ignored; a null intent, or
        // one without payment data, also does nothing.
        if (requestCode == 555) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    data?.let { intent ->
                        PaymentData.getFromIntent(intent)?.let { paymentData ->
                            val paymentJson = paymentData.toJson()
                            // Launched in the view model's scope, so the payment call keeps
                            // running if this fragment is destroyed and is cancelled only when the
                            // view model is cleared.
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.makeIntentPayment(paymentJson)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel.pageErrorsLive.value?.consumeContent() // kept in the activity: the offer read of an order left earlier that failed has no error to show on this one

        return ComposeView(requireContext()).apply {
            setContent {
                DeliveryOrderForm(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onStopped()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only events with non-null content trigger onOrderUpdated, and because the observer is
        // tied to the view lifecycle it stops when the view is destroyed.
        viewModel.events.observe(viewLifecycleOwner) { if (it.content != null) viewModel.onOrderUpdated() }
        viewModel.onStarted()
    }
}
