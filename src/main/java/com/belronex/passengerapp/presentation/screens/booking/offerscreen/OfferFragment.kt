/*
 * Hosts the booking flow's offer list as a Compose screen inside a data-bound layout, and gives
 * the base class the activity's ViewModelStore. While the view is built it posts null to the
 * shared forced-refresh, combined-status and selected-offer values and consumes any pending
 * message before setting the content, then starts the shared view model. The fragment's own view
 * model starts only once the view exists. The payment request's result comes back through
 * onActivityResult, which either passes the payment as JSON to the view model or ends loading when
 * the user cancels.
 */
package com.belronex.passengerapp.presentation.screens.booking.offerscreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelStore
import com.google.android.gms.wallet.PaymentData
import com.belronex.passengerapp.R
import app.databinding.FragmentOfferBinding as OfferFragmentBinding
import sheet.SheetState
import app.offerscreen.OfferFragmentBase
import app.offerscreen.OfferScreen
import app.offerscreen.OfferViewModel

class OfferFragment : OfferFragmentBase<OfferViewModel>(OfferViewModel::class.java) {

    /**
     * Being a getter, this reads the view model's sheet state anew on every access rather than
     * caching it.
     */
    override val sizeMode: SheetState
        get() = viewModel.sheetState

    /**
     * View models taken from this store live as long as the activity, not as long as this
     * fragment.
     */
    override fun requireViewModelStore(): ViewModelStore
        = requireActivity().viewModelStore

    override fun onActivityResult(requestCode: Int, requestCodeResult: Int, payment: Intent?) {
        super.onActivityResult(requestCode, requestCodeResult, payment)
        when (requestCode) {
            // Result of the Google Pay payment data request
            555 -> {
                when (requestCodeResult) {
                    Activity.RESULT_OK -> {
                        // A null intent, or one from which no payment data can be read, is ignored
                        // and leaves the loading state as it was; only a parsed result reaches the
                        // view model, as JSON.
                        payment?.let { result ->
                            PaymentData.getFromIntent(result)?.let { paymentResult ->
                                viewModel.onGooglePaySucceeded(paymentData = paymentResult.toJson())
                            }
                        }
                    }
                    // A result code other than OK or cancelled matches no branch here and changes
                    // nothing.
                    Activity.RESULT_CANCELED -> {
                        viewModel.isLoading = false
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = DataBindingUtil.inflate<OfferFragmentBinding>(
            inflater, R.layout.offer_fragment, container, false
        ).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        // postValue delivers on the main thread after the current call returns, so observers see
        // these nulls later, not at once.
        sharedViewModel.forceRefresh.postValue(null)
        sharedViewModel.combinedStatus.postValue(null)
        sharedViewModel.selectedOffer.postValue(null)
        viewModel.messagesLive.value?.consumeContent() // kept in the activity: the offers of an opening left earlier that failed have no error to show on this one

        viewModel.bookingConfirmedEvent.observe(viewLifecycleOwner) {
        }

        viewModel.combinedStatus.observe(viewLifecycleOwner) {
        }

        sharedViewModel.isLoadingLiveData.observe(viewLifecycleOwner) {

        }
        sharedViewModel.onStarted()
        binding.composeView.setContent {
            OfferScreen(
                offerViewModel = viewModel,
                onLayout = { (activity as? com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity)?.setupBottomSheet(null) // the sheet fits the offers again as they lay out (the skeleton, then the offers)
                }
            )
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.onStopped()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.validationErrorEvent.observe(viewLifecycleOwner) {
        }
        // The own view model starts here, after the view is created, whereas the shared one was
        // started during onCreateView.
        viewModel.onStarted()
    }
}
