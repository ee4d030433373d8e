package tipvalues

import app.result2.Result
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import monetary.MonetaryAmountType
import tip.MonetaryAmountInput

/** The tips offered for a tip type: the amounts and percentages the tip after the ride offers (app.dallelor.IxneVikViewModel). */
class TipValuesFactory {
    fun getTipValuesForTipType(type: MonetaryAmountType?): Result<List<MonetaryAmountInput>> {
        val values = when (type) {
            MonetaryAmountType.CURRENCY -> listOf(1.0, 3.0, 5.0, 10.0)
            MonetaryAmountType.PERCENTAGE -> listOf(5.0, 10.0, 15.0, 20.0)
            else -> return Result.Error()
        }
        return Result.Success(values.map { MonetaryAmountInput(DomainMonetaryAmount(type, it)) })
    }
}
