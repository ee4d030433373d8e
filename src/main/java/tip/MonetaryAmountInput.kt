package tip

import com.belronex.core.domain.model.monetary.DomainMonetaryAmount

data class MonetaryAmountInput(val amount: DomainMonetaryAmount) {
    // The tip sheet's name for the amount (settip.SetTipViewModel).
    val monetaryAmount: DomainMonetaryAmount get() = amount
}
