/*
 * Returns the result of fetchCurrentLocationCoordinates(false) on the view model's current
 * location source, typed as Any?.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import kotlinx.coroutines.CoroutineScope

class RefreshCurrentLocationCoroutine(
    private val viewModel: BookingViewModel
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.currentLocationSource.fetchCurrentLocationCoordinates(false)
}
