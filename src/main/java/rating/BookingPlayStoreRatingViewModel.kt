package rating

import android.app.Application
import app.rating.RatingPrompt
import app.rating2.PlayStoreRatingViewModel

/**
 * The store-rating prompt after a good rating (RatingViewModel decides from the app version): shown, it is recorded for
 * this version; rate now records the user's yes and opens the app's page on the store.
 */
class BookingPlayStoreRatingViewModel(
    application: Application,
    private val ratingPrompt: RatingPrompt,
    private val onOpenStore: () -> Unit,
    private val onClose: () -> Unit,
) : PlayStoreRatingViewModel(application) {

    override fun onStarted() {
        ratingPrompt.showRatingPrompt()
    }

    override fun onRateClick() {
        ratingPrompt.preferences.putBoolean("HAS_USER_ACCEPTED_TO_RATE_ON_STORE", null, true)
        onOpenStore()
        onClose()
    }

    override fun onLaterClick() = onClose()
}
