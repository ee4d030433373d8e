package com.belronex.passengerapp.presentation.screens.bookingactivity

/** Stops the booking screen's running lookups, before it loads the booking again. */
internal fun BookingViewModel.stopAndReload() {
    setupJob?.cancel()
    locationJob?.cancel()
    priceJob?.cancel()
    recalculationJob?.cancel()
}
