package app.ui.bankform

/** The offer screen's way on once the booking is confirmed (PlaceBookingCoordinator.onBookingConfirmed). */
fun interface BankForm {
    suspend fun onBookingConfirmed()
}
