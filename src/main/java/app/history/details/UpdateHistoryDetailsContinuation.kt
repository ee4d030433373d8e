/*
 * Posts the payment model built from a booking to the UI state.
 */
package app.history.details

import booking.BookingDetails

internal suspend fun HistoryDetailsViewModel.updateHistoryDetails(bookingDetailsDb: BookingDetails) {
    uiStateLiveData.postValue(
        getPaymentModel(bookingDetailsDb)
    )
}
