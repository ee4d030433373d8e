package com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment

import address.AddressSelection
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MediatorLiveData
import app.address.item.AddressItem
import app.result2.Result
import booking.BookingRepository
import ui.model.AlertModel

/**
 * The pickup sheet's view of the current booking: the description of its pickup, read again on [refresh]; [select] sets it.
 * Also what the collapsed sheet lists under it ([savedAddresses]) and an alert about the pickup ([selectedAddress]).
 */
class PickupBookingState(private val bookingRepository: BookingRepository) {
    val pickup = mutableStateOf<String?>(null)
    val selectedAddress = MediatorLiveData<AlertModel?>()
    val savedAddresses = MediatorLiveData<List<AddressItem>>()

    fun refresh() {
        pickup.value = (bookingRepository.getCurrentBooking() as? Result.Success)?.data?.pickup?.description
    }

    fun select(selection: AddressSelection) {
        val booking = (bookingRepository.getCurrentBooking() as? Result.Success)?.data ?: return
        bookingRepository.save(booking.copy(pickup = selection.address))
        refresh()
    }
}
