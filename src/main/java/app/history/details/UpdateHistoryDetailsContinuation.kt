package app.history.details

import app.booking.BookingDetails

internal suspend fun HistoryDetailsViewModel.updateHistoryDetails(bookingDetailsDb: BookingDetails) {
    uiStateLiveData.postValue(
        getPaymentModel(bookingDetailsDb)
    )
}
