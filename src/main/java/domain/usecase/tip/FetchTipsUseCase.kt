package domain.usecase.tip

import monetary.MonetaryAmountInput

interface FetchTipsUseCase {
    suspend fun fetchTips(): app.result2.Result<List<MonetaryAmountInput>>
}
