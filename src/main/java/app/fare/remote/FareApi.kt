package app.fare.remote

import com.belronex.core.data.model.booking.network.BookingLocation
import model.OfferItem
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The API server's offers: each fleet's offer with its fare and ETA for the addresses. */
interface FareApi {
    @POST("v1/offers")
    suspend fun fetchOffers(@Body body: OffersRequestBody): Response<FleetsResponse>
}

data class OffersRequestBody(val origin: BookingLocation?, val destination: BookingLocation?)

data class FleetsResponse(val fleets: List<FleetOffers>)

data class FleetOffers(val id: String, val name: String?, val offers: List<OfferItem>)
