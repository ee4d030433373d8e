/*
 * Marks the FLEETS action item false; invoking it as a CoroutineScope suspend function ignores the
 * scope and delegates to run.
 */
package app.offerscreen

import app.actions.ActionItemType

/**
 * Clears the fleets action item flag while fetching fleets.
 */
class FetchFleetsSecondCoroutine(
    private val viewModel: OfferViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The continuation argument is discarded.
     */
    constructor(viewModel: OfferViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()
    suspend fun run() {
        viewModel.actionItemStore.updateActionItems(ActionItemType.FLEETS, false)
    }
}
