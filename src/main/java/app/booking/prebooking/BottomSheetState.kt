package app.booking.prebooking

/** Where the prebooking's payment authorization stands, as its sheet shows it. */
enum class BottomSheetState {
    AUTHORIZATION_REQUIRED,
    AUTHORIZING,
    SUCCESS,
    ERROR_AUTHORIZATION_FAILED_RETRY,
    ERROR_AUTHORIZATION_FAILED_SELECT_PAYMENT_METHOD,
    CHANGING_PAYMENT_METHOD_IN_PROGRESS,
    CHANGING_PAYMENT_METHOD_FAILED,
}
