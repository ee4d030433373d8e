package com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment

import address.AddressSelection
import androidx.compose.runtime.mutableStateOf
import app.result2.Result
import booking.BookingRepository

/** The pickup sheet's view of the current booking: the description of its pickup, read again on [refresh]; [select] sets it. */
class PickupBookingState(private val bookingRepository: BookingRepository) {
    val pickup = mutableStateOf<String?>(null)

    fun refresh() {
        pickup.value = (bookingRepository.getCurrentBooking() as? Result.Success)?.data?.pickup?.description
    }

    fun select(selection: AddressSelection) {
        val booking = (bookingRepository.getCurrentBooking() as? Result.Success)?.data ?: return
        bookingRepository.save(booking.copy(pickup = selection.address))
        refresh()
    }
}
