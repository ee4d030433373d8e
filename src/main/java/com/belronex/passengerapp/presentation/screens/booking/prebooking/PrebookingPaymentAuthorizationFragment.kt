/*
 * Shows a payment authorization screen for a prebooking that the user can neither dismiss nor
 * leave with back. The booking ID comes from the navigation arguments and is loaded in onCreate.
 * The view is a data-bound layout whose Compose content renders the view model. Activity results
 * go back into the same view model. Request code 555 is read as a Google Pay result: success
 * passes the payment JSON on, and cancellation marks the payment-method change as failed. Any
 * other request code goes to the confirmation handler.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.booking.prebooking.PaymentAuthorizationFragmentBase
import app.booking.prebooking.PrebookingPaymentAuthorizationFragmentArgs as PrebookingPaymentAuthorizationArgs
import app.booking.prebooking.PrebookingPaymentAuthorizationViewModel
import app.booking.prebooking.BottomSheetState
import app.booking.prebooking.PrebookingPaymentAuthorizationContent as EditPrebookingScreen
import app.databinding.FragmentPrebookingAuthorizationBinding as PrebookingPaymentAuthorizationBinding
import app.theme.PassengerAppTheme
import com.google.android.gms.wallet.PaymentData
import com.belronex.passengerapp.R
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.update

class PrebookingPaymentAuthorizationFragment :
    PaymentAuthorizationFragmentBase<PrebookingPaymentAuthorizationViewModel>(
        PrebookingPaymentAuthorizationViewModel::class.java,
    ) {

    /**
     * Both flags are false, which tells the base that this screen cannot be closed by dismissal or
     * back navigation.
     */
    override fun isDismissible(): Boolean = false

    override fun allowsBackNavigation(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retrieve the booking ID.
        val args: PrebookingPaymentAuthorizationArgs by navArgs()

        // The load runs in onCreate, so it happens once per fragment instance rather than on each
        // view recreation.
        viewModel.loadBooking(args.bookingId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = DataBindingUtil.inflate<PrebookingPaymentAuthorizationBinding>(
            inflater,
            R.layout.prebooking_payment_authorization,
            container,
            false,
        )
        // This ties the binding's LiveData observation to the view lifecycle, so observers stop
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.composeView.setContent {
            PassengerAppTheme(false) {
                EditPrebookingScreen(viewModel)
            }
        }

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            555 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        data?.let {
                            val paymentResult =
                                PaymentData.getFromIntent(data)?.toJson() ?: return@let
                            viewModel.onGooglePayResult(paymentResult)
                        }
                    }

                    // On cancellation, the sheet state becomes the failed payment-method change
                    // and the changing flag is cleared. Any other result code is ignored.
                    Activity.RESULT_CANCELED -> {
                        viewModel.uiState.update {
                            it.copy(bottomSheetState = BottomSheetState.CHANGING_PAYMENT_METHOD_FAILED)
                        }

                        viewModel.isPaymentMethodChanging = false
                    }

                    else -> {
                        // no-op.
                    }
                }
            }

            else -> {
                // Every other request code, whatever its result code, is passed with its data to
                // the view model's confirmation handler.
                viewModel.onConfirmPaymentResult(requestCode, data)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The view model hears about each resume, including returns from screens launched for a
        // result.
        viewModel.onResume()
    }
}
