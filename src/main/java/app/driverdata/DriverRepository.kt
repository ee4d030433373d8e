package app.driverdata

import app.driver.Driver
import app.network.NetworkResult
import app.result2.Result
import errors.ApiError
import kotlinx.coroutines.flow.MutableStateFlow
import usecase.DefaultBookingDetailsFetcher

/** The driver that the API server assigned to the current booking. */
class DriverRepository(private val rides: DefaultBookingDetailsFetcher) {
    /** The driver read last: the ride's screens read her at each poll (the operator may give the ride to another driver). */
    val driver = MutableStateFlow<Driver?>(null)

    suspend fun fetchDriver(): Result<Driver> {
        val ride = (rides.fetchRide() as? NetworkResult.Success)?.data
        val name = ride?.driverName ?: return Result.Error(ApiError("no driver assigned"))
        return Result.Success(Driver(name, ride.driverPhone, ride.vehicle).also { driver.value = it })
    }
}
