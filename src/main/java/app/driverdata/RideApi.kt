package app.driverdata

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** The API server's booking being ridden: its state and, once assigned, its driver. */
interface RideApi {
    @GET("v1/bookings/{id}")
    suspend fun getRide(@Path("id") bookingId: String): Response<RideDto>
}

class RideDto(
    val id: String,
    val status: String?,
    val pickup: String?,
    val dropOff: String?,
    val totalPrice: Double?,
    val driverName: String?,
    val driverPhone: String?,
    val vehicle: String?,
    val cancellationFee: Double? = null, // as the history's details read it
    val waitingTime: WaitingTime? = null,
)

/** How long the wait for a driver is expected to be: its type, "short" or "long" (booking/mapper/BookingMapper.kt's BookingGarriNia). */
class WaitingTime(val type: String?)
