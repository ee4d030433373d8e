/*
 * Hosts the address search screen for view model type T in a Compose view, with the sheet always
 * expanded. Its Compose content observes LiveData values, reads the origin, suggestions and
 * destination states directly, and renders DestinationContent. Favourite emissions and each resume
 * call viewModel.onStopped.
 */
package app.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import app.R
import app.databinding.BaseComposeViewBinding
import app.booking2.BookingViewModelFragment
import app.favourites.injection.ManageFavouriteActionsViewModel as FavouriteActionsViewModel
import app.theme.PassengerAppTheme
import androidx.databinding.DataBindingUtil
import sheet.SheetState

abstract class BaseAddressFragment<T : DestinationViewModel>(viewModelClass: Class<T>) : BookingViewModelFragment<T>(viewModelClass) {

    final override val sizeMode: SheetState
        get() = SheetState.EXPANDED

    lateinit var binding: BaseComposeViewBinding

    /**
     * Must be set before onCreateView observes its favourites, or the lateinit access throws.
     */
    lateinit var favouriteActionsViewModel: FavouriteActionsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching to the container; its root is returned at the end.
        binding = DataBindingUtil.inflate(inflater, R.layout.base_compose_view, container, false) as BaseComposeViewBinding

        binding.composeView.setContent {
            val uiState = viewModel.uiState.observeAsState()
            val showGoogleBranding = viewModel.googleSelected.observeAsState()

            val pickupState = viewModel.originState
            val viasState = viewModel.suggestionsState
            val destinationState = viewModel.destinationState

            val suggestions = viewModel.suggestionItems.observeAsState()
            val nothingFound = viewModel.isErrorLive.observeAsState()

            PassengerAppTheme(false) {
                // nothingFound needs the error flag true and non-blank destination text, so an
                // empty destination shows no message; null suggestions become an empty list.
                DestinationContent(
                    toolbar = uiState.value,
                    pickupState = pickupState.value,
                    viasState = viasState.value,
                    destinationState = destinationState.value,
                    suggestions = suggestions.value ?: emptyList(),
                    showGoogleBranding = showGoogleBranding.value,
                    nothingFound = nothingFound.value == true && !destinationState.value.inputField.value.isNullOrBlank()
                )
            }
        }

        // Null emissions are ignored, and the observation stops with the view lifecycle.
        favouriteActionsViewModel.favourites.observe(viewLifecycleOwner, { if (it != null) viewModel.onStopped() })

        // Runs once per view creation, after the content and the observer are set up.
        sharedViewModel.onStarted()

        return binding.root
    }

    final override fun onResume() {
        super.onResume()
        viewModel.onStopped()
    }
}
