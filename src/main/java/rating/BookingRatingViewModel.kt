/*
 * Fills in the rating base class's hooks for a booking chosen by id: fetchBooking asks the rating
 * repository for bookingId, the loading and error hooks post to the base's LiveData, and a failed
 * send goes through showUnableToSendFeedback below, which the ride-tracking screen shares.
 */
package rating

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.processing.TypedProcessor
import app.rating.RatingPrompt
import app.rating2.RatingViewModel
import app.result2.Result
import app.ui.util.getStringFromOwner
import booking.BookingDetails
import com.belronex.passengerapp.R
import data.rating.RatingRepository
import ratingfeedback.FetchRatingFeedbacksUseCaseImpl
import tracking.Tracker

/** Rating a finished booking, fetched from the server by its id. */
class BookingRatingViewModel(
    application: Application,
    private val ratingRepository: RatingRepository,
    tracker: Tracker,
    storeRatingPrefs: RatingPrompt,
    bookingLookup: FetchRatingFeedbacksUseCaseImpl,
    ratingSender: TypedProcessor<BookingDetails>,
    onDismissed: suspend () -> Unit,
    onRatingSent: suspend () -> Unit,
    onRequestStore: suspend () -> Unit,
) : RatingViewModel(
    application, ratingRepository, tracker, storeRatingPrefs, bookingLookup, ratingSender,
    onDismissed, onRatingSent, onRequestStore,
) {
    /**
     * fetchBooking reads this at each call, so the id used is the one set last before the fetch;
     * it starts as an empty string.
     */
    var bookingId: String = ""

    init {
        title.value = getStringFromOwner(R.string.unrated_booking_title)
    }

    /**
     * postValue lets the base call these hooks off the main thread; several posts before delivery
     * reach observers as the last one.
     */
    override fun showLoading() = isLoadingLive.postValue(true)

    override fun hideLoading() = isLoadingLive.postValue(false)

    override suspend fun fetchBooking(): Result<BookingDetails> = ratingRepository.getBooking(bookingId)

    override fun showSubmitError() = showUnableToSendFeedback()

    override fun clearErrors() = errorMessage.postValue(null)

    override fun hideSubmitLoading() = Unit
}

/** A rating that couldn't be sent: the error kept, and a toast, which outlasts the rating's screen. */
internal fun RatingViewModel.showUnableToSendFeedback() {
    val message = getStringFromOwner(R.string.passenger_rate_unableToSendFeedback_text_en)
    errorMessage.postValue(message)
    // Posting to the main looper lets callers on any thread show the toast, and the application
    // context keeps it independent of the screen.
    Handler(Looper.getMainLooper()).post { Toast.makeText(getApplication(), message, Toast.LENGTH_LONG).show() }
}
