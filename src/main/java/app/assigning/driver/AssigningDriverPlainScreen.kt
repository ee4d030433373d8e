@file:JvmName("TripDetailsScreenKt")

package app.assigning.driver

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import app.ui.bottomsheet.BottomSheetDialog
import app.ui.components.containerInsets
import com.belronex.passengerapp.R

/**
 * The wait for a driver (the first commit's TripDetailsScreen, which AssigningDriverFragment shows and
 * ComposableActionDispatch restarts), in a plain form: TripDetailsScreenKt.kt (with its dialog, body and trip details
 * section) stays out of the build; this shows the same: the wait's message, then the driver and car that the server
 * assigned with the button that calls them, the trip and its price, and the cancel button; and, as the first commit's
 * screen does, its BottomSheetContent (the live-location sharing question) when the state asks for it.
 */
@Composable
fun TripDetailsScreen(viewModel: AssigningDriverViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    val cancelling by viewModel.isLoadingLive.observeAsState(false) // a cancel sent: off until the next read asks why (tapped again, it said the cancel failed)
    val trip = uiState.bookingsDetailsModel?.trip
    Column(Modifier.padding(Dimens.horizontalPadding).containerInsets()) {
        if (trip?.driverName == null) {
            Text(uiState.animatedMessage.ifEmpty { uiState.message })
            if (uiState.screenType == ScreenType.SHORT_WAIT_SCREEN) SegmentedProgressBar(Modifier, uiState.numberOfSegments, uiState.animatedProgressSegment)
        } else {
            Text(trip.driverName)
            trip.vehicle?.let { Text(it) }
            if (trip.driverPhone != null) {
                // The view model's call action (the coordinator's goToCall, as the composition root hands it)
                Button(onClick = viewModel.waitTimer) { Text(stringResource(R.string.assigning_call_driver)) }
            }
        }
        listOfNotNull(trip?.pickup, trip?.destination, trip?.price).forEach { Text(it) }
        Button(onClick = { viewModel.cancelBooking2(); viewModel.onCancelTapped() }, enabled = !cancelling) {
            Text(stringResource(R.string.passenger_cancel))
        }
        // The first commit's screen: the live-location sharing question over it, when the state asks for it
        if (uiState.showLiveLocationSharingScreen) {
            BottomSheetDialog(onDismissRequest = {}) { BottomSheetContent(viewModel) }
        }
    }
}
