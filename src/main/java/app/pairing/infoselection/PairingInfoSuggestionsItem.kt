/*
 * One row of the trip suggestions list; onClick receives the row's index into allSuggestions.
 */
package app.pairing.infoselection

data class PairingInfoSuggestionsItem(
    val bookingReferenceId: String? = null,
    val vehicleTitle: CharSequence? = null,
    val driverVehicleInfo: DriverVehicleInfo? = null,
    val isConfirmingPairing: Boolean? = null,
    val isClickable: Boolean? = null,
    val onClick: Function1<Int, Unit>? = null,
)
