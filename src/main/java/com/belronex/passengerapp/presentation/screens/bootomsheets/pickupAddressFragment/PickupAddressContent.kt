/*
 * Lays out the pickup-address bottom sheet as one box that holds a collapsed banner and an
 * expanded route form, both driven by the shared sheet progress in sheetState. Addresses and
 * loading flags are read from the fragment's view model and its repositories, and the LiveData
 * ones are observed as Compose state so that changes recompose the sheet. Whenever the saved or
 * favourite addresses change, a launched effect asks the fragment to refresh its favourite
 * actions.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment

import addressactions.LayoutNodeCreator
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import app.booking.callback.PaymentEventEmitter
import app.booking.callback.SemanticsApplier
import app.booking.callback.StateUpdater
import app.pickup.ui.PickupAddressBanner
import app.pickup.ui.RouteForm

/**
 * The fragment supplies the view model and the callbacks, and the sheetState floatValue is used
 * directly as the route form's height fraction and in both alpha formulas.
 */
@Composable
internal fun PickupAddressContent(
    fragment: PickupAddressFragment,
    sheetState: MutableFloatState
) {
    // Box stacks the banner and the form in the same place, so the user sees a crossfade between
    // them; at progress 0.45 the banner alpha is 1 - 0.45/0.5 = 0.1 and the form alpha is (0.45 -
    // 0.4)/0.6 ≈ 0.08, so both show faintly in the 0.4 to 0.5 overlap.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false, properties = SemanticsApplier())
            .testTag("pickupAddressFragment")
    ) {
        // This value and the three after the LiveData reads are passed on through .value rather
        // than through observeAsState.
        val selectedAddress = fragment.viewModel.selectedAddress
        // observeAsState gives null until the LiveData holds a value, so the banner and the form
        // receive nullable values; only the loading flag is defaulted, to false.
        val currentSelectedAddress = fragment.viewModel.repository.selectedAddress.observeAsState()
        val currentSaveAddress = fragment.viewModel.repository.savedAddresses.observeAsState()
        val nearbyAddresses = fragment.viewModel.nearbyAddresses
        val recentAddresses = fragment.viewModel.favouritesRepository.recent
        val destinationSearch = fragment.viewModel.destinationAddress
        val currentFavouriteAddresses = fragment.viewModel.favouritesRepository.visibleState.observeAsState()
        val currentLoadingState = fragment.viewModel.favouritesRepository.loading.observeAsState()

        // Keyed on both values, so the effect runs once when it enters composition and is
        // cancelled and relaunched whenever either value changes.
        LaunchedEffect(currentSaveAddress.value, currentFavouriteAddresses.value) {
            collectPickupAddressRefresh(fragment)
        }

        // Collapsed content fades out while the sheet progress goes from 0 to 0.5
        PickupAddressBanner(
            Modifier
                .fillMaxWidth()
                .alpha((0f - 1f) * (sheetState.floatValue - 0f) / (0.5f - 0f) + 1f)
                .testTag("pickupAddressContentCollapsed"),
            selectedAddress.value,
            currentSelectedAddress.value,
            currentSaveAddress.value,
            LayoutNodeCreator(fragment, 1),
            StateUpdater(fragment, 0)
        )

        // Expanded content grows with the sheet and fades in while the progress goes from 0.4 to 1
        RouteForm(
            Modifier
                .fillMaxHeight(sheetState.floatValue)
                .fillMaxWidth()
                .alpha((1f - 0f) * (sheetState.floatValue - 0.4f) / (1f - 0.4f) + 0f)
                .testTag("pickupAddressContentExpanded"),
            currentFavouriteAddresses.value,
            nearbyAddresses.value,
            recentAddresses.value,
            destinationSearch.value,
            currentLoadingState.value ?: false,
            PaymentEventEmitter(fragment, 0)
        )
    }
}
