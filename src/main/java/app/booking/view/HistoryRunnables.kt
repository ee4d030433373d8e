package app.booking.view

import androidx.core.os.bundleOf
import booking.BookingDetails
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.passengerapp.R
import ui.HistoryDialogs
import ui.historyActivity

// HistoryCoordinatorImpl's UI-thread work that takes a value, on the history's nav host, as the history opens
// these screens (AppComponent's history: "bookingId" handed on).

/** An upcoming prebooking's details (the history factories name this goToHistoryPrebookingDetails). */
class ShowBookingRunnable(private val booking: BookingDetails, private val coordinator: HistoryCoordinatorImpl) : Runnable {
    override fun run() {
        coordinator.getNavController()?.navigate(R.id.historyPrebookingDetailsFragment, bundleOf("bookingId" to booking.id))
    }
}

/** A booking's details (the history factories name this goToHistoryDetails). */
class UpdateBookingRunnable(private val booking: BookingDetails, private val coordinator: HistoryCoordinatorImpl) : Runnable {
    override fun run() {
        coordinator.getNavController()?.navigate(R.id.historyDetailsFragment, bundleOf("bookingId" to booking.id))
    }
}

/** The favourite place, its name and address, in a message dialog (the history has no favourites screen). */
class ShowFavouriteRunnable(private val favourite: DomainFavourite, private val coordinator: HistoryCoordinatorImpl) : Runnable {
    override fun run() {
        val activity = coordinator.historyActivity() ?: return
        HistoryDialogs.showMessage(activity, activity.getString(R.string.history_dialog_favourite, favourite.name, favourite.address.description.orEmpty()))
    }
}

/** The message dialog shown (ShowMessageRunnable) closed. */
class HideMessageRunnable(private val coordinator: HistoryCoordinatorImpl) : Runnable {
    override fun run() = HistoryDialogs.hideMessage()
}

/** The booking's total price in a message dialog. */
class ShowPricingRunnable(val kind: Int, private val pricing: DomainBookingPricing, private val coordinator: HistoryCoordinatorImpl) : Runnable {
    override fun run() {
        val activity = coordinator.historyActivity() ?: return
        val total = pricing.totalPrice ?: pricing.fare
        HistoryDialogs.showMessage(activity, activity.getString(R.string.history_dialog_pricing, total?.let { "%.2f".format(it) }.orEmpty()))
    }
}
