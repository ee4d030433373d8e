/*
 * Fetches the currency code from the currency repository and stores it on the view model,
 * replacing any earlier value.
 */
package app.booking.prebooking

import kotlinx.coroutines.CoroutineScope

internal class CurrencyCodeLoader(
    private val viewModel: EditPrebookingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val target = viewModel
        target.currencyCode = target.currencyRepository.fetchCurrencyCode()
    }
}
