/*
 * Holds the immutable state of the prebooking payment authorization screen, tracking loading
 * separately for the whole screen and for its bottom sheet.
 */
package app.booking.prebooking

import app.booking.prebooking.BookingDetailsModel
import com.belronex.core.data.model.payment.PaymentMethodResponse as Location2

/**
 * The defaults give the starting state: both areas loading, authorization required, no booking
 * payment method yet and the selector hidden.
 */
data class PrebookingPaymentAuthorizationScreenState(
    val screenLoadingState: LoadingState = LoadingState.LOADING,
    val bottomSheetLoadingState: LoadingState = LoadingState.LOADING,
    val bookingDetailsModel: BookingDetailsModel = BookingDetailsModel(),
    val bookingPaymentMethod: Location2? = null,
    val bottomSheetState: BottomSheetState = BottomSheetState.AUTHORIZATION_REQUIRED,
    val showPaymentMethodSelector: Boolean = false
)
