/*
 * Reads a booking for rating and sends its rating through the rating service. Each call maps the
 * network result to the app's own result types, and a failure keeps only the error's message. The
 * read gives the booking a token, and the rating sends a token with its stars.
 */
package data.rating

import app.network.NetworkClient
import app.network.NetworkResult
import app.result2.Outcome
import app.result2.Result
import booking.BookingDetails
import booking.BookingOffer
import errors.ApiError
import ratingapi.RatingBody
import ratingapi.RatingService
import ui.model.RatingFeedbackModel

/** A finished booking's rating on the API server: the booking to rate, and the stars, comment and chips sent. */
class RatingRepository(private val client: NetworkClient<RatingService>) {
    suspend fun getBooking(bookingId: String): Result<BookingDetails> =
        when (val result = client.safeApiCall { it.getBooking(bookingId) }) {
            is NetworkResult.Success -> result.data?.let {
                // Only the id, the fleet and the token are kept; a success without a body becomes
                // an error naming the booking.
                Result.Success(BookingDetails(bookingId = it.id, offer = BookingOffer(it.fleetId), token = it.token.orEmpty()))
            } ?: Result.Error(ApiError("no booking $bookingId"))
            is NetworkResult.Failure -> Result.Error(ApiError(result.error.message))
        }

    /**
     * The feedback chips go up only as their ids, and a success carries no data back.
     */
    suspend fun submitRating(
        bookingId: String, rating: Float, comment: String, feedbacks: ArrayList<RatingFeedbackModel>, token: String,
    ): Outcome = when (val result = client.safeApiCall { it.rateBooking(bookingId, RatingBody(rating, comment, feedbacks.map { f -> f.id }, token)) }) {
        is NetworkResult.Success -> Outcome.EmptyOutcome
        is NetworkResult.Failure -> Outcome.ErrorOutcome(ApiError(result.error.message))
    }
}
