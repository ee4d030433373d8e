/*
 * Fills the payment-authorization screen state from one booking snapshot. Both loading states are
 * set to SUCCESS, and the snapshot is mapped into the display model using the view model's
 * formatters, time zone and currency code. The snapshot's payment method is recorded alongside.
 */
package app.booking.prebooking

import android.app.Application
import app.booking.prebooking.BookingMapper.toBookingDetails
import booking.BookingDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class UpdateScreenWithBookingDataStep(
    private val viewModel: PrebookingPaymentAuthorizationViewModel,
    private val snapshotBookingData: BookingDetails
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // update may run this lambda again if the state changes concurrently. Each run copies the
        // newest state, so fields set elsewhere in the meantime are kept.
        viewModel.uiState.update { stateValue ->
            // The currency code is fetched again on every retry of the state update
            val currencyCode = viewModel.configurationRepository.getCurrencyCode()
            // The application instance supplies the context that the mapper receives.
            val application = viewModel.getApplication<Application>()
            stateValue.copy(
                screenLoadingState = LoadingState.SUCCESS,
                bottomSheetLoadingState = LoadingState.SUCCESS,
                bookingDetailsModel = toBookingDetails(
                    application,
                    snapshotBookingData,
                    viewModel.dateFormatter,
                    viewModel.timeZone,
                    viewModel.priceFormatter,
                    currencyCode
                ),
                bookingPaymentMethod = snapshotBookingData.paymentMethod
            )
        }
    }
}
