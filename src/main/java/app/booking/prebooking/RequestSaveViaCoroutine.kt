/*
 * Forwards a single via stop to the view model's saveVia, with no result handling.
 */
package app.booking.prebooking

import com.belronex.core.domain.model.booking.DomainBooking

internal class RequestSaveViaCoroutine(
    private val viewModel: EditPrebookingViewModel,
    private val via: DomainBooking
) {

    suspend operator fun invoke() {
        viewModel.saveVia(via)
    }
}
