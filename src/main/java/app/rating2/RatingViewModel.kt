/*
 * Drives a booking-rating screen. load reads the booking through the subclass's fetchBooking, then
 * fetches feedback options for that booking and publishes them as LiveData. Meanwhile the star bar
 * and busy flag feed submitButton through updateSubmitButton. Submitting trims the comment, keeps
 * only selected feedback items and sends them through ratingRepository; success runs ratingSender,
 * onRatingSent and then requestDismiss, which may ask for a store rating before onDismissed.
 * Subclasses supply fetching and the loading and error display hooks.
 */
package app.rating2

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import app.rating.RatingPrompt
import app.result2.Outcome
import app.result2.Result
import app.ui.util.getStringFromOwner
import app.processing.TypedProcessor
import data.rating.RatingRepository
import booking.BookingDetails
import ratingfeedback.FetchRatingFeedbacksUseCaseImpl
import tracking.Tracker
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.RatingBarModel
import ui.model.RatingFeedbackModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class RatingViewModel(
  application: Application,
  private val ratingRepository: RatingRepository,
  private val tracker: Tracker,
  private val storeRatingPrefs: RatingPrompt,
  private val bookingLookup: FetchRatingFeedbacksUseCaseImpl,
  private val ratingSender: TypedProcessor<BookingDetails>,
  private val onDismissed: suspend () -> Unit,
  private val onRatingSent: suspend () -> Unit,
  private val onRequestStore: suspend () -> Unit,
) : BaseViewModel(application) {

  /**
   * Stays null until fetchBooking succeeds; submitRating and sendRating both read it.
   */
  var booking: BookingDetails? = null
  private var readJob: kotlinx.coroutines.Job? = null // the booking's read, which Submit awaits (tapped before it answered, it did nothing)

  @JvmField val isBusy = MutableLiveData(false)
  val errorMessage = MutableLiveData<String?>()
  val ratingState = MutableLiveData<RatingBarModel>()
  val feedbackOptions = MutableLiveData<List<RatingFeedbackModel>?>()
  /**
   * Mutable working copy that option toggles rewrite, while feedbackOptions is what observers
   * receive.
   */
  @JvmField var feedbackItems: ArrayList<RatingFeedbackModel>? = null
  @JvmField val ratingForm = mutableStateOf(InputFieldModel(onValueChange = BookingRatingCommentUpdater(this) as (String, Any?) -> Unit))
  val title = MutableLiveData<String>()

  /**
   * Rebuilt whenever isBusy or ratingState changes; edits to ratingForm are not sources of this
   * mediator.
   */
  val submitButton = MediatorLiveData<PrimaryButtonModel>().apply {
    addSource(isBusy) { updateSubmitButton() }
    addSource(ratingState) { updateSubmitButton() }
  }

  abstract fun showLoading()
  abstract fun hideLoading()
  abstract suspend fun fetchBooking(): Result<BookingDetails>
  abstract fun showSubmitError()
  abstract fun clearErrors()
  abstract fun hideSubmitLoading()

  fun load() {
    viewModelScope.launch(Dispatchers.IO) {
      selectTab(tab = 2)
      // Starts at 0 of 5 stars; each change posts a copy of the current model, so numStars and
      // this callback carry over.
      ratingState.postValue(RatingBarModel(rating = 0f, numStars = 5, onRatingChanged = { rating ->
        ratingState.postValue(ratingState.value?.copy(rating = rating))
      }))

      isBusy.postValue(false)

      // Inner child coroutine whose completion hides loading whether the fetch succeeded, failed
      // or was cancelled.
      viewModelScope.launch(Dispatchers.IO) {
        // Records this coroutine's Job so that submitRating can join it before sending.
        readJob = coroutineContext[kotlinx.coroutines.Job]
        when (val result = fetchBooking()) {
          is Result.Success -> booking = result.data
          is Result.Error -> onDismissed()
        }

        booking?.let { booking ->
          when (val feedbacks = bookingLookup.fetchRatingFeedbacks(booking)) {
            is Result.Success -> {
              val items = feedbacks.data.map {
                RatingFeedbackModel(
                  id = it.id,
                  value = it.value,
                  isSelected = false,
                  onRatingOptionSelected = { id ->
                    feedbackItems = feedbackItems?.map { item ->
                      when (id) {
                        // Toggles only the tapped item: with a and b unselected, tapping b selects
                        // it, and tapping b again clears it, while a is left unchanged.
                        item.id -> item.copy(isSelected = !item.isSelected)
                        else -> item
                      }
                    } as ArrayList<RatingFeedbackModel>?

                    feedbackOptions.postValue(feedbackItems)
                  }
                )
              }

              // Keeps a separate copy so that toggles map over feedbackItems and repost the
              // result.
              feedbackItems = ArrayList(items)
              feedbackOptions.postValue(items)
            }
            is Result.Error -> Unit
          }
        }
      }.invokeOnCompletion { hideLoading() }
    }
  }

  override fun onStopped() {
    showLoading()
  }

  override fun requestDismiss() {
    viewModelScope.launch(Dispatchers.IO) {
      // A store prompt is considered only once a rating bar model exists; onDismissed runs either
      // way.
      if (ratingState.value != null) {
        requestStoreRating()
      }

      onDismissed()
    }
  }

  fun updateSubmitButton() {
    val text = getStringFromOwner(2131951962)
    val rating = ratingState.value?.rating
    val comment = ratingForm.value.value
    // Enabled for a rating of 1 to 5 and a trimmed comment of at most 1000 characters
    val isValid = tracker.isValid(rating, comment)
    submitButton.postValue(
      PrimaryButtonModel(
        title = text,
        isLoading = isBusy.value ?: false,
        isEnabled = isValid,
        onClick = ::submitRating,
      )
    )
  }

  internal fun submitRating() {
    if (booking == null) { isBusy.postValue(true); viewModelScope.launch { readJob?.join(); if (booking != null) submitRating() }; return } // sent once the read answers, Submit waiting meanwhile
    val booking = booking ?: return
    // Without a rating model nothing is sent.
    val rating = ratingState.value?.rating ?: return
    sendRating(
      bookingId = booking.id,
      rating = rating,
      commentValue = ratingForm.value.value?.trim().orEmpty(),
      feedbacks = ArrayList(feedbackItems.orEmpty().filter { it.isSelected }),
      token = booking.token,
    )
  }

  // Asks for a store rating after a rating above 3, unless the user already accepted
  // or the prompt was already shown for this app version.
  private suspend fun requestStoreRating() {
    clearErrors()
    // toInt truncates, so 3.5 becomes 3 and fails the above-3 test, while 4.0 passes.
    val rating = ratingState.value?.rating?.toInt() ?: 0
    // If the last-shown version cannot be read, the prompt counts as not yet shown. For example,
    // with rating 4, no stored acceptance and a stored version differing from the current one, the
    // result is true.
    val result = storeRatingPrefs.run {
      preferences.hasValue(key = "HAS_USER_ACCEPTED_TO_RATE_ON_STORE")
        .map { userAcceptedRating ->
          preferences.getString(key = "LAST_VERSION_NAME_RATING_PROMPT_SHOWN")
            .mapSuccess { it != applicationInfoRepository.versionName() }
            .mapSuccess(onSuccess = {
              rating > 3 && !userAcceptedRating && it
            }, onError = {
              rating > 3 && !userAcceptedRating && true
            })
        }

    }

    // An error from the preference lookups skips the prompt silently.
    when (result) {
      is Result.Success -> if (result.data) {
        onRequestStore()
      }
      is Result.Error -> Unit
    }
  }

  private fun sendRating(
    bookingId: String,
    rating: Float,
    commentValue: String,
    feedbacks: ArrayList<RatingFeedbackModel>,
    token: String,
  ) {
    isBusy.postValue(true) // Submit waits while the rating is sent, as the first commit's BookingRatingSubmitHandler and CompletionCallback(2) do
    viewModelScope.launch(Dispatchers.IO) {
      // ErrorOutcome returns early, so onRatingSent and dismissal are skipped and the screen stays
      // open.
      when (val result = ratingRepository.submitRating(bookingId, rating, commentValue, feedbacks, token)) {
        is Outcome.ErrorOutcome -> {
          showSubmitError()
          return@launch
        }
        is Outcome.EmptyOutcome -> {
          // EmptyOutcome is the success path: the booking is processed and the submit spinner
          // hidden.
          booking?.let { ratingSender.process(it) }
          hideSubmitLoading()
        }
      }

      onRatingSent()
      // requestDismiss launches its own coroutine, so the store-prompt check and onDismissed run
      // after onRatingSent.
      requestDismiss()
    }.invokeOnCompletion(callbacks.CompletionCallback(this, 2))
  }
}
