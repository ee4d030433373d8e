/*
 * Produces the selectable tip amounts by reading the current tip from the repository, taking its
 * amount type and asking the factory for values of that type. A failure at either step becomes an
 * ApiError with a fixed message, and the underlying error is not passed on.
 */
package domain.usecase.tip

import errors.ApiError
import tip.MonetaryAmountInput
import repository.TipRepository
import tipvalues.TipValuesFactory

class FetchDefaultTipValuesUseCase(
    private val tipRepository: TipRepository,
    private val tipValuesFactory: TipValuesFactory
) : FetchTipsUseCase {

    override suspend fun fetchTips(): app.result2.Result<List<MonetaryAmountInput>> {
        val tipResult = tipRepository.getCurrentTip(false)
        return when (tipResult) {
            is app.result2.Result.Success -> {
                val tipType = tipResult.data.amount.type
                when (val tipValues = tipValuesFactory.getTipValuesForTipType(tipType)) {
                    is app.result2.Result.Success -> tipValues
                    is app.result2.Result.Error -> app.result2.Result.Error(ApiError("Problem fetching tip options"))
                }
            }
            is app.result2.Result.Error -> {
                // A failed repository read ends here, so the factory is never called.
                app.result2.Result.Error(ApiError("Problem fetching current tip"))
            }
        }
    }
}
