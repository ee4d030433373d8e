/*
 * Turns a coordinate pair into the booking's pickup address, run as a suspend function of a
 * CoroutineScope on the given BookingViewModel. The search query is first cleared with its flag
 * true, then geocoder.fetchAddress runs after a one-second wait. On success the pickup is stored,
 * saved, posted and rendered. Any other result shows the unknown-address text and ends loading.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import bottomsheet.SheetState
import com.belronex.passengerapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import location.GeoPoint
import app.result2.Result
import app.ui.util.getString

class FetchLocationInfoCoroutine(
    private val viewModel: BookingViewModel,
    private val latLng: Double,
    private val lng: Double,
    private val showSheet: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            updateSearchQuery(null, true)
            // delay is cancellable, so cancelling the scope during this second skips the geocoding
            // entirely.
            delay(1000)
            when (val result = geocoder.fetchAddress(latLng, lng)) {
                is Result.Success -> {
                    val pickupDetail = result.data

                    // Plus codes get a readable label as description
                    if (pickupDetail.isPlusCode) {
                        bookingDetails.pickup = pickupDetail.copy(description = getString(R.string.plus_code_address))
                    } else {
                        bookingDetails.pickup = pickupDetail
                    }

                    setBottomSheetState(SheetState.WRAP)
                    // Replaces the geocoder's coordinates with the requested pair, so the pickup
                    // keeps exactly the point that was asked for.
                    bookingDetails.pickup = bookingDetails.pickup?.copy(coordinates = GeoPoint(latLng, lng))
                    updateSearchQuery(bookingDetails.pickup?.description, false)
                    // The draft flag is cleared before saving, so the stored address is a final
                    // one.
                    bookingDetails.isDraft = false
                    addressRepository.dataSource.saveBookingAddress(bookingDetails)
                    pickupLiveData.postValue(bookingDetails.pickup)
                    renderBooking(bookingDetails, showSheet)
                }
                else -> {
                    updateSearchQuery(getString(R.string.unknown_address), false)
                    updateLoadingState(false)
                }
            }
        }
    }
}
