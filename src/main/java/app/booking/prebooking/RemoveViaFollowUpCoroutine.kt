/*
 * Runs the view model's via-removal follow-up in a form usable wherever a suspend function taking
 * a CoroutineScope is expected; the scope is ignored.
 */
package app.booking.prebooking

internal class RemoveViaFollowUpCoroutine(
    private val viewModel: EditPrebookingViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(viewModel: EditPrebookingViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.removeViaFollowUp()
    }
}
