/*
 * Builds a coroutine body that refreshes action items once notes are submitted.
 */
package app.offerscreen

import kotlinx.coroutines.CoroutineScope

internal fun onNotesSubmittedLambda(viewModel: OfferViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.updateActionItems()
}
