package app.prebooking2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.PassengerAppTheme

/**
 * An upcoming prebooking opened from the ride history: its title, pickup date and time, addresses, vehicle and
 * estimated price, and the edit and add-to-calendar actions. The first commit's screen (DetailsContent in
 * HistoryPrebookingDetailsScreenKt, called by PrebookingComposable.java with explicit Composer calls) is not in the tree.
 */
@Composable
fun HistoryPrebookingDetailsScreen(viewModel: PrebookingDetailsViewModel2) = PassengerAppTheme {
    val header = viewModel.uiState.observeAsState().value
    val details = viewModel.bookingDetailsState.observeAsState().value
    val buttons = listOfNotNull(viewModel.editButtonState.observeAsState().value, viewModel.calendarButtonState.observeAsState().value)
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        if (header != null) Text(header.text)
        if (details != null) {
            listOfNotNull(details.pickUpDate, details.pickUpTime, details.pickUpLocation, details.dropOffLocation,
                details.vehicle, details.estimatedPrice).forEach { Text(it) }
        }
        buttons.filter { it.isVisible }.forEach { button ->
            Text(button.title, Modifier.fillMaxWidth().clickable(enabled = button.isEnabled, onClick = button.onClick).padding(vertical = 12.dp))
        }
    }
}
