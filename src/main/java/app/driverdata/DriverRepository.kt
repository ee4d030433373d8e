package app.driverdata

import app.driver.Driver
import app.network.NetworkResult
import app.result2.Result
import errors.ApiError
import usecase.DefaultBookingDetailsFetcher

/** The driver that the API server assigned to the current booking. */
class DriverRepository(private val rides: DefaultBookingDetailsFetcher) {
    suspend fun fetchDriver(): Result<Driver> {
        val ride = (rides.fetchRide() as? NetworkResult.Success)?.data
        val name = ride?.driverName ?: return Result.Error(ApiError("no driver assigned"))
        return Result.Success(Driver(name, ride.driverPhone, ride.vehicle))
    }
}
