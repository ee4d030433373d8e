package app.bookingsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.Event

/** The booking sheet's view model: its screen observes the confirmation, the list refresh and the clearing. */
class BookingSheetViewModel : ViewModel() {
    val confirmEvent = MutableLiveData<Event<Unit>>()
    val refreshListEvent = MutableLiveData<Event<Unit>>()
    val clearEvent = MutableLiveData<Event<Unit>>()

    fun confirm() {
        confirmEvent.postValue(Event(Unit))
    }

    fun refreshList() {
        refreshListEvent.postValue(Event(Unit))
    }

    fun clear() {
        clearEvent.postValue(Event(Unit))
    }
}
