/*
 * Shows a tip screen for the booking whose id comes from the navigation args, as Compose content
 * inside a data-binding layout. On view creation the booking is loaded on an IO coroutine and each
 * UI callback is forwarded to the view model. Google Pay results return through onActivityResult
 * under request code 555. On success the payment JSON goes to the view model, and on cancel the
 * loading flag in the screen state is cleared. Each new screen state asks the shared view model to
 * resize the bottom sheet.
 */
package com.belronex.passengerapp.presentation.screens.ixneVik

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.google.android.gms.wallet.PaymentData
import com.belronex.passengerapp.R
import app.databinding.FragmentIxneVikBinding as TipPostTripBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.dallelor.IxneVikFragmentArgs as IxneVikArgs
import dallelor.IxneVikFragmentBase
import app.dallelor.IxneVikScreenState
import app.dallelor.IxneVikViewModel
import app.dallelor.TipScreen
import app.ui.components.SwitchableActionThunk

class IxneVikFragment : IxneVikFragmentBase<IxneVikViewModel>(IxneVikViewModel::class.java) {

    override fun isSwipeBackEnabled(): Boolean = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Request code of the payment data request
            555 -> {
                // Result codes other than OK and CANCELED are ignored, so the screen state is left
                // unchanged.
                when (resultCode) {
                    RESULT_OK -> {
                        // A null intent, or one PaymentData cannot read, produces no call to the
                        // view model.
                        data?.let {
                            PaymentData.getFromIntent(it)?.let { paymentData ->
                                viewModel.requestGooglePayPaymentMethodFromIntent(paymentData.toJson())
                            }
                        }
                    }

                    RESULT_CANCELED -> {
                        // Only the loading flag changes, and copy keeps the rest of the state as
                        // it was.
                        viewModel.screenState.update { it.copy(isLoadingCapturingTip = false) }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the returned root is attached to the container by the
        // fragment framework.
        val binding: TipPostTripBinding = DataBindingUtil.inflate(inflater, R.layout.tip_post_trip, container, false)
        // The view's lifecycle is used instead of the fragment's, so binding observers stop when
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        with(viewModel) {
            val bookingId = navArgs<IxneVikArgs>().value.bookingId
            // This runs synchronously, so it always finishes before the load below starts.
            updateScreen(true)

            // The load runs in viewModelScope, so it is not cancelled when this view is destroyed.
            viewModelScope.launch(Dispatchers.IO) {
                load(bookingId)
            }
        }

        binding.fragmentContainer.setContent {
            // Each emission of screenState recomposes TipScreen with the new value.
            val state: State<IxneVikScreenState> = viewModel.screenState.collectAsState()

            TipScreen(
                screenState = state.value,
                onTipClick = { viewModel.ixneVikPayment(it) },
                onDismissClick = { viewModel.tipDismiss() },
                onProcessTipPayment = { viewModel.runWithDispatch() },
                onSendTipClickBeforeConfirmation = SwitchableActionThunk(this@IxneVikFragment, 2) as () -> Unit,
                onResetTipState = app.ui.screens.IxneVikAction(this@IxneVikFragment, 2) as () -> Unit,
                onNavigateToTripHistory = { viewModel.run() },
                onSetCustomTipAmount = { viewModel.requestGooglePayAuthorization(it) }
            )

            // The effect is keyed on the state value, so it runs again only when a state that is
            // not equal to the last one arrives.
            LaunchedEffect(state.value) {
                sharedViewModel.onBottomSheetResized()
            }
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // This is called on every pause, not only when the fragment is finally removed.
        viewModel.onStopped()
    }
}
