package com.belronex.passengerapp.presentation.screens.bookingactivity

import bottomsheet.SheetState
import com.belronex.passengerapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import location.GeoPoint
import result.Result
import strings.getString

class FetchLocationInfoCoroutine(
    private val viewModel: BookingViewModel,
    private val latLng: Double,
    private val lng: Double,
    private val showSheet: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            updatePickupQuery(null, true)
            delay(1000)
            when (val result = routeProvider.fetchAddress(latLng, lng)) {
                is Result.Success -> {
                    val pickupDetail = result.data

                    // Plus codes get a readable label as description
                    if (pickupDetail.isPlusCode()) {
                        bookingDetails.pickupAddress = pickupDetail.copy(description = getString(R.string.plus_code_address))
                    } else {
                        bookingDetails.pickupAddress = pickupDetail
                    }

                    setBottomSheetState(SheetState.WRAP)
                    bookingDetails.pickupAddress = pickupDetail.copy(location = GeoPoint(latLng, lng))
                    updatePickupQuery(bookingDetails.pickupAddress?.description, false)
                    bookingDetails.isDraft = false
                    addressRepository.dataSource.saveBookingAddress(bookingDetails)
                    fetchAndApplyRoute(bookingDetails, showSheet)
                }
                else -> {
                    updatePickupQuery(getString(R.string.unknown_address), false)
                    userRepository.dataSource.refreshSession()
                }
            }
        }
    }
}
