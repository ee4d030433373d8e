package driverinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.driverdetails.DriverDetailsViewModel
import app.theme.Dimens
import app.ui.components.containerInsets
import com.belronex.passengerapp.R

/** The driver details screen: the assigned driver and car (with the button that calls her), the trip, and Cancel. */
@Composable
fun DriverDetailsViewModel.showComponentContainer(onDispatchEmergencyRequest: () -> Unit) {
    val driver by driverLiveData.observeAsState()
    val booking by bookingLiveData.observeAsState()
    val cancelling by isLoadingLive.observeAsState(false) // a cancel sent: off until the next read asks why (tapped again, it said the cancel failed)
    Column(Modifier.padding(Dimens.horizontalPadding).containerInsets()) {
        driver?.let {
            Text(it.name)
            it.vehicle?.let { vehicle -> Text(vehicle) }
            if (it.phoneNumber != null) {
                Button(onClick = goToCall) { Text(stringResource(R.string.assigning_call_driver)) }
            }
        }
        listOfNotNull(booking?.pickup?.description, booking?.destination?.description).forEach { Text(it) }
        Button(onClick = goToSetTip) { Text(stringResource(R.string.isw_title_tip_bottom_sheet)) }
        Button(onClick = { cancelBooking2(); onCancelTapped() }, enabled = !cancelling) {
            Text(stringResource(R.string.passenger_cancel))
        }
    }
}
