package prebooking

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.prebooking.PrebookingConfirmationViewModel
import app.ui.components.containerInsets
import com.belronex.passengerapp.R

/**
 * The prebooking confirmation: its title, the booking's pickup date and time, addresses, vehicle and fare, and
 * the edit, add-to-calendar and close actions. The first commit's screen (PrebookingConfirmationScreen, called
 * by app.prebooking.SwitchableComposable* in decompiled Compose with explicit Composer calls) is not in the tree.
 */
@Composable
fun PrebookingConfirmationContent(viewModel: PrebookingConfirmationViewModel, onGoHome: () -> Unit) {
    val title = viewModel.title.observeAsState("").value
    val details = viewModel.bookingDetailsState.observeAsState().value
    val buttons = listOfNotNull(viewModel.editButtonState.observeAsState().value, viewModel.calendarButtonState.observeAsState().value)
    Column(Modifier.fillMaxWidth().padding(16.dp).containerInsets()) {
        Text(title)
        if (details != null) {
            (listOfNotNull(details.pickUpDate, details.pickUpTime, details.pickUpLocation) + details.stops + listOfNotNull(details.dropOffLocation,
                details.vehicle, details.estimatedPrice)).forEach { Text(it) }
        }
        buttons.filter { it.isVisible }.forEach { button ->
            Text(button.title, Modifier.fillMaxWidth().clickable(enabled = button.isEnabled, onClick = button.onClick).padding(vertical = 12.dp))
        }
        Text(stringResource(R.string.checkout_home_action_done), Modifier.fillMaxWidth().clickable(onClick = onGoHome).padding(vertical = 12.dp))
    }
}
