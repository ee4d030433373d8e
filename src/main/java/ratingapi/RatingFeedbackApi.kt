/*
 * Declares the Retrofit endpoints for ratings and wraps the feedback-chip call:
 * fetchRatingFeedbacks runs it through the network client's safeApiCall and maps its NetworkResult
 * onto the app's Result.
 */
package ratingapi

import app.network.NetworkClient
import app.network.NetworkResult
import app.result2.Result
import errors.ApiError
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The API server's ratings: a fleet's feedback chips, the booking to rate, a booking's rating. */
interface RatingService {
    /**
     * With fleetId "f1" and language "en" this requests v1/fleets/f1/rating-feedbacks?lang=en.
     */
    @GET("v1/fleets/{fleetId}/rating-feedbacks")
    suspend fun getRatingFeedbacks(@Path("fleetId") fleetId: String, @Query("lang") language: String): Response<List<RatingFeedback>>

    @GET("v1/bookings/{id}")
    suspend fun getBooking(@Path("id") id: String): Response<RatedBookingDto>

    @POST("v1/bookings/{id}/rating")
    suspend fun rateBooking(@Path("id") id: String, @Body body: RatingBody): Response<Unit>
}

class RatingFeedback(val id: String, val value: String)

class RatedBookingDto(val id: String, val fleetId: String?, val token: String?)

/**
 * Sent as the POST body, serialized by the converter the Retrofit client is built with.
 */
class RatingBody(val rating: Float, val comment: String, val feedbackIds: List<String>, val token: String)

/** The feedback chips that a fleet offers, in the user's language. */
class RatingFeedbackApi(private val client: NetworkClient<RatingService>) {
    /**
     * A successful call with no body gives an empty list, not an error; a failure keeps only its
     * error's message.
     */
    suspend fun fetchRatingFeedbacks(fleetId: String, language: String): Result<List<RatingFeedback>> =
        when (val result = client.safeApiCall { it.getRatingFeedbacks(fleetId, language) }) {
            is NetworkResult.Success -> Result.Success(result.data.orEmpty())
            is NetworkResult.Failure -> Result.Error(ApiError(result.error.message))
        }
}
