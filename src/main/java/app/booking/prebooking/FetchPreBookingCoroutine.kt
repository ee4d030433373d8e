/*
 * Suspend callable that maps the view model's stored booking and posts it as details.
 */
package app.booking.prebooking

internal class FetchPreBookingCoroutine(private val viewModel: PreBookingViewModel) {
    suspend operator fun invoke() = viewModel.updateBookingDetails()
}
