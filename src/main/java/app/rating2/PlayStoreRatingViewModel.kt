package app.rating2

import android.app.Application
import app.dialog2.BaseViewModel

/** The store-rating prompt's view model (BookingPlayStoreRatingDialogFragment): rate the app on the store now, or not now. */
abstract class PlayStoreRatingViewModel(application: Application) : BaseViewModel(application) {
    abstract fun onRateClick()

    abstract fun onLaterClick()
}
