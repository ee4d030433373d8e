package pairing.finalization

import app.dialog2.PropertyModel
import errors.ErrorState

/** The paired trip's vehicle and driver as the finalization shows them beside the driver card (fetchCurrentBookingSuspend). */
data class PairingErrorState(
    val colorModel: PropertyModel<String>,
    val driverModel: PropertyModel<String>,
    val makeModel: PropertyModel<String>,
    val modelModel: PropertyModel<String>,
) : ErrorState
