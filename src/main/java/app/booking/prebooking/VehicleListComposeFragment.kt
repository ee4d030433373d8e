/*
 * Shows the prebooking's vehicle choices in Compose. The fragment returns a ComposeView whose
 * content reads the view model's vehicles and errorMessage LiveData. Each tap on a name goes back
 * to the view model's onSelect. Subclasses finish their wiring in setUpViews, which runs once the
 * view exists.
 */
package app.booking.prebooking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog2.BaseFragment
import com.belronex.passengerapp.R

/**
 * The prebooking's vehicle list screen (VehicleListFragmentBase's base, on PrebookingFlowViewModel): the vehicles offered
 * for the booking, the current one marked; a tap chooses one. The list scrolls, as the offer screen's vehicle list
 * (app/offer/vehicle/OfferVehicleListScreen.kt) does.
 */
abstract class VehicleListComposeFragment<T : PrebookingFlowViewModel>(viewModelClass: Class<T>) : BaseFragment<T>(viewModelClass) {

    /**
     * Called from onViewCreated after the base class's setup, once for every view created.
     */
    abstract fun setUpViews()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view the base class returns is ignored, and a ComposeView is returned in its place.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply { setContent { VehicleListContent(viewModel) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }
}

@Composable
fun VehicleListContent(viewModel: PrebookingFlowViewModel) {
    // Until vehicles has a value, the observed state is null, so the list starts empty.
    val vehicles = viewModel.vehicles.observeAsState().value.orEmpty()
    // This message is shown below the list whenever it is non-null.
    val error = viewModel.errorMessage.observeAsState().value
    // The whole column scrolls, so a long list stays reachable. The padding comes after the
    // scroll, so it scrolls along with the content.
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.vehicle_list_title))
        // Only each vehicle's name row takes taps, and the clickable comes before the padding, so
        // the padded area is tappable too. The price and the current label are not clickable.
        vehicles.forEach { vehicle ->
            Text(vehicle.offer.name, Modifier.fillMaxWidth().clickable { viewModel.onSelect(vehicle.offer) }.padding(vertical = 12.dp))
            Text(vehicle.price)
            // Only a vehicle with isCurrent set gets the extra label.
            if (vehicle.isCurrent) Text(stringResource(R.string.vehicle_list_current))
        }
        error?.let { Text(it) }
    }
}
