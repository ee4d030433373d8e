/*
 * Fetches rating feedback for a booking's fleet in the device's default language. A booking
 * without an offer or a fleet id gets an error result, and the API is not called.
 */
package ratingfeedback

import bookingmodel.BookingDetails
import errors.ApiError
import ratingapi.RatingFeedbackApi
import app.result2.Result
import ratingapi.RatingFeedback
import java.util.Locale

class FetchRatingFeedbacksUseCaseImpl(private val api: RatingFeedbackApi) {
  suspend fun fetchRatingFeedbacks(booking: BookingDetails): Result<List<RatingFeedback>> {
    return booking.offer?.fleetId?.let {
      val locale = Locale.getDefault().language
      api.fetchRatingFeedbacks(it, locale)
    } ?: Result.Error(ApiError("Fleet id must not be null"))
  }
}
