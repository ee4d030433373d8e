package app.booking.prebooking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.dialog2.bindCommonObservers
import app.ui.components.containerInsets
import com.belronex.passengerapp.R

/** The prebooking edit screens of the booking sheet: their view model comes from the fragment's default (Hilt's) factory. */
abstract class EditPrebookingFragmentBase<T : EditPrebookingViewModel>(private val viewModelClass: Class<T>) : Fragment() {

    val viewModel: T by lazy { ViewModelProvider(this)[viewModelClass] }

    open fun createModifier(): Modifier = Modifier

    /** Called once the screen shows the booking being edited. */
    open fun onComponentUpdated() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { EditPrebookingContent(viewModel, createModifier()) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bookingDetailsState.observe(viewLifecycleOwner) { onComponentUpdated() }
        viewModel.bindCommonObservers(context, viewLifecycleOwner) // a refused change's error dialog, as the first commit's screen bases bind it
    }

    override fun onResume() {
        super.onResume()
        viewModel.onStarted()
    }
}

/**
 * The booking being edited: its date and time (a tap opens the date sheet), addresses, vehicle and fare, flight, then
 * cancel booking and done. The first commit's screen (EditPrebookingScreenContent.kt's PrebookingBottomSheet, in
 * decompiled Compose over models missing from the tree) stays out of the build.
 */
@Composable
fun EditPrebookingContent(viewModel: EditPrebookingViewModel, modifier: Modifier) {
    val details = viewModel.bookingDetailsState.observeAsState().value
    val row = Modifier.fillMaxWidth().padding(vertical = 12.dp)
    Column(modifier.fillMaxWidth().padding(16.dp).containerInsets()) {
        Text(stringResource(R.string.prebooking_edit_title))
        if (details != null) {
            Text(details.pickUpDate.orEmpty(), Modifier.clickable(onClick = viewModel::onDateClick).then(row))
            Text(details.pickUpTime.orEmpty(), Modifier.clickable(onClick = viewModel::onDateClick).then(row))
            details.pickUpLocation?.let { Text(it, Modifier.clickable(onClick = viewModel::onPickupClick)) }
            viewModel.stopsState.observeAsState().value?.forEach { stop -> Text(stop.description.orEmpty(), Modifier.clickable(onClick = InvokeStringCallbackAction(viewModel, stop.id) as () -> Unit)) } // the first commit's tap on a stop
            details.dropOffLocation?.let { Text(it, Modifier.clickable(onClick = viewModel::onDestinationClick)) }
            details.vehicle?.let { Text(it, Modifier.clickable(onClick = viewModel::onVehicleClick).then(row)) }
            details.estimatedPrice?.let { Text(it) }
            if (viewModel.flightEditable) {
                Text(details.flight ?: stringResource(R.string.flight_tracker_title), Modifier.clickable(onClick = viewModel::onFlightClick).then(row))
            }
        }
        Text(stringResource(R.string.prebooking_edit_cancel_booking), Modifier.clickable(onClick = viewModel::onCancelBookingClick).then(row))
        Text(stringResource(R.string.checkout_home_action_done), Modifier.clickable(onClick = viewModel::requestDismiss).then(row))
    }
}
