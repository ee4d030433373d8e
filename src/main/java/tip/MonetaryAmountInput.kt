package tip

import com.belronex.core.domain.model.monetary.DomainMonetaryAmount

data class MonetaryAmountInput(val amount: DomainMonetaryAmount)
