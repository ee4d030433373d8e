package app.booking.prebooking

/** The prebooking payment authorization's loading of the booking and of its sheet. */
enum class LoadingState {
    LOADING,
    SUCCESS,
    ERROR,
}
