/*
 * Reads the current booking from the booking repository's in-memory copy and turns it into UI
 * state. A draft or missing booking posts a page error. That error carries a dismiss action that
 * later calls tripRepository.show. An active booking builds driver details for loadingState and
 * per-field visibility models for errorState. The driver details are a title line plus a line
 * combining vehicle and plate.
 */
package pairing.finalization

import androidx.lifecycle.viewModelScope
import app.vehicle.VehicleFormatter
import bookingresult.BookingDetailsResult
import common.Resource
import app.dialog2.PropertyModel
import app.ui.util.getFormattedString
import app.ui.util.getStringFromOwner
import app.ui.util.makeBoldSpan
import kotlinx.coroutines.launch
import ui.dialog.DismissRequestAction

internal suspend fun fetchCurrentBookingSuspend(viewModel: PairingFinalizationViewModel) {
    when (val result = viewModel.bookingRepository.getCurrentBookingFromMemory()) {

        is BookingDetailsResult.Draft,
        is BookingDetailsResult.NoBooking -> viewModel.pageErrorsLive.postValue(
            Resource(
                DismissRequestAction {
                    // Launching in viewModelScope ties the work to the view model's lifetime, so
                    // it is cancelled when the view model is cleared.
                    viewModel.viewModelScope.launch(block = FetchCurrentBookingInnerSuspend(viewModel))
                }
            )
        )
        is BookingDetailsResult.Active -> {

            val bookingDetails = result.bookingDetails

            val driver  = bookingDetails.driver
            val vehicle = bookingDetails.vehicle

            val line1 = getStringFromOwner(viewModel, R.string.pairing_booked_enroute_title)

            // Null when the booking has no vehicle, so line2 can then come only from the plate.
            val vehicleInfo = vehicle?.let {
                VehicleFormatter.format(
                    vehicle = it,
                    context = viewModel.context()
                )
            }

            var line2: CharSequence? = vehicleInfo

            // Without a plate, line2 stays the vehicle text or null. With a plate, any vehicle
            // text is merged with it through the driver_plate string. The result goes to
            // makeBoldSpan along with the plate's length.
            driver?.plate?.let { plate ->
                line2 =  if (line2 != null) {
                    val driverPlateTemplate = getFormattedString(
                        viewModel,
                        R.string.driver_plate,
                        plate,
                        line2.toString()
                    )
                    makeBoldSpan(plate.length, driverPlateTemplate)
                } else {
                    makeBoldSpan(plate.length, plate)
                }
            }

            viewModel.loadingState.postValue(
                PairingDriverDetails(
                    imageUrl = driver?.imageUrl,
                    line1    = line1,
                    line2    = line2
                )
            )

            // Each PropertyModel pairs a value with a flag that is true only for a non-null,
            // non-empty value. For example, a null colour gives (null, false) and an empty name
            // gives ("", false).
            viewModel.errorState.postValue(
                PairingErrorState(
                    colorModel   = PropertyModel(vehicle?.colour, vehicle?.colour.isNullOrEmpty().not()),
                    driverModel  = PropertyModel(driver?.name,    driver?.name.isNullOrEmpty().not()),
                    makeModel    = PropertyModel(vehicle?.make,   vehicle?.make.isNullOrEmpty().not()),
                    modelModel   = PropertyModel(vehicle?.model,  vehicle?.model.isNullOrEmpty().not())
                )
            )
        }
    }
}
