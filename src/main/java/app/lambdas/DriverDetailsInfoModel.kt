/*
 * Immutable holder for driver and vehicle details read from a booking confirmation; every field is
 * optional, and the rating defaults to 0.
 */
package app.lambdas

data class DriverDetailsInfoModel(
    val eta: Int? = null,
    val driverName: String? = null,
    val driverFirstName: String? = null,
    val driverLastName: String? = null,
    val driverImageUrl: String? = null,
    val driverRating: Int? = 0,
    val vehicleId: String? = null,
    val vehicleInfo: String? = null,
    val driverId: String? = null,
)
