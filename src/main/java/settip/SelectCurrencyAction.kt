/*
 * Launchable suspend action that, when invoked, switches the given view model's tip type to
 * currency.
 */
package settip

import monetary.MonetaryAmountType
import kotlinx.coroutines.CoroutineScope

internal class SelectCurrencyAction(
    private val viewModel: SetCustomTipMenuViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onTipTypeChanged(MonetaryAmountType.CURRENCY)
    }
}
