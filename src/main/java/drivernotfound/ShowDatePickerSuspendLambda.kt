/*
 * Opens the date picker with the current selection and the maximum date. If the user picks a date,
 * it is stored and written to the booking fields in API, date and time form; an error result
 * leaves everything unchanged.
 */
package drivernotfound

import androidx.lifecycle.viewModelScope
import app.result2.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun DriverNotFoundViewModel.showDatePicker() {
    viewModelScope.launch(Dispatchers.Main) {
        val result = datePicker(selectedDate, getMaxDate())
        if (result is Result.Success) {
            selectedDate = result.data
            viewModelScope.launch(Dispatchers.Main) {
                bookingDateTime.set(value = selectedDate.asStringDateApi())
                bookingDate.set(value = selectedDate.asStringDate())
                bookingTime.set(value = selectedDate.asStringTime())
            }
        }
    }
}
