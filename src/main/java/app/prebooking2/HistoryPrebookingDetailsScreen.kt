package app.prebooking2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.booking.prebooking.BookingDetailsModel
import app.theme.PassengerAppTheme
import app.ui.components.Toolbar
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel

/**
 * An upcoming prebooking opened from the ride history: its title, pickup date and time, addresses, vehicle and
 * estimated price, and the edit and add-to-calendar actions, shown by the first commit's DetailsContent
 * (which PrebookingComposable.java restarts).
 */
@Composable
fun HistoryPrebookingDetailsScreen(viewModel: PrebookingDetailsViewModel2) = PassengerAppTheme {
    val header = viewModel.uiState.observeAsState().value
    val details = viewModel.bookingDetailsState.observeAsState().value
    DetailsContent(
        enabled = true,
        expanded = true,
        loading = details == null,
        toolbarModel = ToolbarModel(title = header?.text, toolbarNavigationIconModel = header?.cancelIcon),
        bookingDetailsModel = details,
        primaryButtonModel = viewModel.editButtonState.observeAsState().value,
        secondaryButtonModel = viewModel.calendarButtonState.observeAsState().value,
    )
}

/**
 * The prebooking's details under the toolbar (its title and close icon): a progress indicator while [loading], else its pickup date and
 * time and, when [expanded], its addresses, vehicle and estimated price; then its two actions (edit, add to calendar),
 * which click only while [enabled].
 */
@Composable
fun DetailsContent(
    enabled: Boolean,
    expanded: Boolean,
    loading: Boolean,
    toolbarModel: ToolbarModel,
    bookingDetailsModel: BookingDetailsModel?,
    primaryButtonModel: PrimaryButtonModel?,
    secondaryButtonModel: PrimaryButtonModel?,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Toolbar(toolbarModel)
        if (loading) {
            CircularProgressIndicator()
        } else if (bookingDetailsModel != null) {
            val shown = listOf(bookingDetailsModel.pickUpDate, bookingDetailsModel.pickUpTime) +
                if (expanded) listOf(bookingDetailsModel.pickUpLocation) + bookingDetailsModel.stops + listOf(bookingDetailsModel.dropOffLocation,
                    bookingDetailsModel.vehicle, bookingDetailsModel.estimatedPrice) else emptyList()
            shown.filterNotNull().forEach { Text(it) }
        }
        listOfNotNull(primaryButtonModel, secondaryButtonModel).filter { it.isVisible }.forEach { button ->
            Text(button.title, Modifier.fillMaxWidth().clickable(enabled = enabled && button.isEnabled, onClick = button.onClick).padding(vertical = 12.dp))
        }
    }
}
