/*
 * Saves a via stop and then removes that same booking from the repository, in that order.
 */
package app.booking.prebooking

import com.belronex.core.domain.model.booking.DomainBooking

internal class RemoveViaCoroutine(
    private val viewModel: EditPrebookingViewModel,
    private val via: DomainBooking
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored; this builds the same object as the primary
     * constructor.
     */
    constructor(viewModel: EditPrebookingViewModel, via: DomainBooking, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, via)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.saveVia(via)
        viewModel.bookingStateHolder.repository.removeBooking(via)
    }
}
