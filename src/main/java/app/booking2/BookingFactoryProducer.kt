package app.booking2

import androidx.lifecycle.ViewModelProvider

/** The factory of the booking activity's shared view model for a screen of the sheet ([BookingViewModelDelegate]); [kind] 0 is the only one. */
class BookingFactoryProducer(private val owner: BookingViewModelDelegate<*>, private val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = owner.viewModelHolder
}
