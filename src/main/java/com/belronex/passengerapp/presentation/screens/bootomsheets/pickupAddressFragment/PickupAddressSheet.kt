package com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.belronex.passengerapp.R

/**
 * The pickup sheet: the pickup's address, the 'where to' action, and the suggestions (favourite places, then the
 * destinations of recent rides). The source form of PickupAddressContent.kt, whose banner and route form
 * (app/pickup/ui/PickupAddressBanner.kt, RouteForm.kt) call library composables with an explicit composer and
 * stay out of the build.
 */
@Composable
internal fun PickupAddressSheet(fragment: PickupAddressFragment, sheetState: MutableFloatState) {
    val viewModel = fragment.viewModel
    val favourites = viewModel.favourites.observeAsState(emptyList()).value
    val recents = viewModel.recents.observeAsState(emptyList()).value
    Column(Modifier.fillMaxWidth().testTag("pickupAddressFragment")) {
        Text(viewModel.bookingState.pickup.value.orEmpty(), Modifier.padding(16.dp).testTag("pickupAddress"))
        TextButton(onClick = { fragment.findNavController().navigate(R.id.destinationFragment) }) {
            Text(stringResource(R.string.destination_hint))
        }
        favourites.forEach { favourite ->
            Column(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
                Text(favourite.name)
                Text(favourite.address.description.orEmpty())
            }
        }
        recents.forEach { address ->
            Text(address.description.orEmpty(), Modifier.fillMaxWidth().padding(16.dp, 8.dp))
        }
    }
}
