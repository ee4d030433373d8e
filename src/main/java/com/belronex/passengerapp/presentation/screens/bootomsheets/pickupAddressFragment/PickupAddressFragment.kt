/*
 * Hosts the pickup and destination address bottom sheet, drawing its content in Compose inside a
 * data-bound layout. The sheet's size and full-screen mode follow the view model's focus state,
 * and slide offsets are fed back as sheet state and events. In onCreateView the field named in the
 * navigation arguments is opened, then the child pickup view model, the sheet view model, the
 * favourites state and the shared booking view model are wired to small handler objects through
 * view-lifecycle observers. View models come from the activity's store, so their state outlives
 * this view.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment

import onboarding.paymentmethod.PickupAddressActionHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import app.databinding.FragmentPickupAddressBinding as PickupAddressBinding
import bottomsheet.SheetState
import favourites.AddressMapState
import app.booking.callback.ActionDispatcher
import app.booking.callback.BaseInjectedPickupFragment
import app.booking.callback.PickupAddressFragmentArgs
import app.booking.callback.PickupOptionsForwarder
import app.booking.callback.PickupRefreshHandler
import app.booking.callback.PickupResultHandler
import app.booking.callback.PickupStateForwarder
import app.booking.callback.PickupStatusHandler
import app.booking.callback.PickupSummaryRefreshHandler
import app.booking.callback.SheetStateHandler
import app.booking.callback.ViewProvider
import app.theme.PassengerAppTheme

class PickupAddressFragment : BaseInjectedPickupFragment<PickupAddressViewModel>(PickupAddressViewModel::class.java) {

    /**
     * Must be assigned before onCreateView, which observes its favouritesLiveData; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var favouriteActionsViewModel: AddressMapState

    lateinit var binding: PickupAddressBinding
    /**
     * Compose state holding the latest slide offset; the content below reads it, so each new
     * offset recomposes.
     */
    val sheetOffset = mutableFloatStateOf(0f)

    override fun isFullScreen(): Boolean {
        return viewModel.focusState == PickupAddressViewModel.FocusState.PICKUP_FOCUSED
    }

    /**
     * The when covers both focus states without else, so a new FocusState value must be added
     * here.
     */
    override val sizeMode: SheetState get() {
        return when (viewModel.focusState) {
            PickupAddressViewModel.FocusState.DESTINATION -> SheetState.WRAP
            PickupAddressViewModel.FocusState.PICKUP_FOCUSED -> SheetState.EXPANDED
        }
    }

    /**
     * Offsets are compared exactly, so only fully collapsed 0.0 and fully expanded 1.0 change the
     * sheet state; an offset of 0.5 is only stored in sheetOffset.
     */
    override fun onSlideOffset(offset: Float) {
        sheetOffset.floatValue = offset
        when (offset) {
            0.0f -> {
                viewModel.setSheetState(SheetState.WRAP)
                viewModel.sheetEvents.postValue(PickupAddressViewModel.SheetEvent.BOTTOMSHEET_COLLAPSED)
                // Collapsing also resets the booking sheet in the shared view model.
                bookingViewModel.resetBookingSheet()
            }
            1.0f -> {
                viewModel.setSheetState(SheetState.EXPANDED)
                viewModel.sheetEvents.postValue(PickupAddressViewModel.SheetEvent.BOTTOMSHEET_EXTENDED)
            }
        }
    }

    override fun requireViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onCreateView(inf: LayoutInflater, vg: ViewGroup?, sis: Bundle?): View {
        super.onCreateView(inf, vg, sis)
        // Runs on every view creation, including after returning from the back stack.
        viewModel.onStarted()
        val args by navArgs<PickupAddressFragmentArgs>()
        // The field is opened before the layout is inflated, so the first composition already
        // reflects it.
        viewModel.destinationViewModel.openField(args.focusedField)
        binding = PickupAddressBinding.inflate(inf, vg, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.composeView.apply {
            setContent {
                val keyboardController = LocalSoftwareKeyboardController.current
                // Keyed on the current offset, so a fresh state is built on each change; the
                // effect below restarts with it and hides the keyboard whenever the offset is
                // above 0, such as at 0.3, but not at 0.
                val progressState = remember(sheetOffset.floatValue) { mutableFloatStateOf(sheetOffset.floatValue) }
                LaunchedEffect(progressState.floatValue) {
                    if (progressState.floatValue > 0f) {
                        keyboardController?.hide()
                    }
                }
                PassengerAppTheme(false) {
                    PickupAddressContent(
                        this@PickupAddressFragment,
                        progressState
                    )
                }
            }
        }
        with(viewModel.pickupViewModel) {
            chipLiveData.observe(viewLifecycleOwner, Observer(PickupOptionsForwarder(this@PickupAddressFragment)::invoke))
            pairingChipLiveData.observe(viewLifecycleOwner, Observer(PickupStateForwarder(this@PickupAddressFragment)::invoke))
        }
        // Every observer here is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and re-added on the next onCreateView.
        viewModel.actionEvents.observe(viewLifecycleOwner, Observer(ActionDispatcher(this@PickupAddressFragment, 0)::invoke))
        viewModel.viewEvents.observe(viewLifecycleOwner, Observer(ViewProvider(this@PickupAddressFragment, 0)::invoke))
        viewModel.sheetEvents.observe(viewLifecycleOwner, Observer(SheetStateHandler(this)::invoke))
        favouriteActionsViewModel.favouritesLiveData.observe(viewLifecycleOwner, Observer(PickupRefreshHandler(this)::invoke))
        bookingViewModel.pickupLiveData.observe(viewLifecycleOwner, Observer(PickupSummaryRefreshHandler(this)::invoke))
        bookingViewModel.destinationLiveData.observe(viewLifecycleOwner, Observer(PickupAddressActionHandler(this, 1)::invoke))
        bookingViewModel.cancelLiveData.observe(viewLifecycleOwner, Observer(PickupStatusHandler(this)::invoke))
        bookingViewModel.bookingResultLiveData.observe(viewLifecycleOwner, Observer(PickupResultHandler(this)::invoke))
        return binding.root
    }

    override fun onDestroyView() {
        with(bookingViewModel) {
            // Nulls are posted before the view goes, so observers of the next view don't receive
            // the stale error, toast or markers that LiveData would otherwise replay.
            errorLiveData.postValue(null)
            toastLiveData.postValue(null)
            mapMarkersLiveData.postValue(null)
        }
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code and grant results are passed on; the permission names are dropped.
        viewModel.pickupViewModel.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // onStopped is called on every resume, after the base resume.
        viewModel.onStopped()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Drops every navigationEvents observer tied to viewLifecycleOwner, including any the base
        // onViewCreated just added.
        viewModel.navigationEvents.removeObservers(viewLifecycleOwner)
    }
}
