package app.booking.prebooking

import bookingdetails.BookingDetailsModel
import v7.Location2

data class PrebookingPaymentAuthorizationScreenState(
    val screenLoadingState: LoadingState = LoadingState.LOADING,
    val bottomSheetLoadingState: LoadingState = LoadingState.LOADING,
    val bookingDetailsModel: BookingDetailsModel = BookingDetailsModel(),
    val bookingPaymentMethod: Location2? = null,
    val bottomSheetState: BottomSheetState = BottomSheetState.AUTHORIZATION_REQUIRED,
    val showPaymentMethodSelector: Boolean = false
)
