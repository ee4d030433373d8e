/*
 * Shared contract for tip sources, returning either a list of amounts or an error.
 */
package domain.usecase.tip

import tip.MonetaryAmountInput

interface FetchTipsUseCase {
    suspend fun fetchTips(): app.result2.Result<List<MonetaryAmountInput>>
}
