/*
 * Fills in the rating base class's hooks for the ride just finished: the booking comes from the
 * booking-details fetcher, so no id has to be set first, while loading, error clearing and the
 * send error behave as in BookingRatingViewModel.
 */
package rating

import android.app.Application
import app.processing.TypedProcessor
import app.rating.RatingPrompt
import app.rating2.RatingViewModel
import app.result2.Result
import booking.BookingDetails
import data.rating.RatingRepository
import errors.ApiError
import outcome.BookingDetailsResult
import ratingfeedback.FetchRatingFeedbacksUseCaseImpl
import tracking.Tracker
import usecase.DefaultBookingDetailsFetcher

/** Rating the ride just finished, in the booking sheet (ElnoViaRatingFragment): the current booking. */
class RideTrackingRatingViewModel(
    application: Application,
    ratingRepository: RatingRepository,
    tracker: Tracker,
    storeRatingPrefs: RatingPrompt,
    bookingLookup: FetchRatingFeedbacksUseCaseImpl,
    ratingSender: TypedProcessor<BookingDetails>,
    private val bookingFetcher: DefaultBookingDetailsFetcher,
    onDismissed: suspend () -> Unit,
    onRatingSent: suspend () -> Unit,
    onRequestStore: suspend () -> Unit,
) : RatingViewModel(
    application, ratingRepository, tracker, storeRatingPrefs, bookingLookup, ratingSender,
    onDismissed, onRatingSent, onRequestStore,
) {
    override fun showLoading() = isLoadingLive.postValue(true)

    override fun hideLoading() = isLoadingLive.postValue(false)

    /**
     * Only a Loaded result is rated: any other outcome of the fetcher becomes an error with the
     * message "Missing booking", so the base sees a failed fetch instead of an empty booking.
     */
    override suspend fun fetchBooking(): Result<BookingDetails> = when (val booking = bookingFetcher.fetch()) {
        is BookingDetailsResult.Loaded -> Result.Success(booking.value)
        else -> Result.Error(ApiError("Missing booking"))
    }

    // As BookingRatingViewModel's: the toast outlasts the rating's screen (the first commit's sendRating goes on after it).
    override fun showSubmitError() = showUnableToSendFeedback()

    /**
     * Posting null clears the message that showUnableToSendFeedback stored.
     */
    override fun clearErrors() = errorMessage.postValue(null)

    override fun hideSubmitLoading() = Unit
}
