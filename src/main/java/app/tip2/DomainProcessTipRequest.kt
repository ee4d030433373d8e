package app.tip2

import app.location.Location2
import app.monetary.MonetaryAmountInput

data class DomainProcessTipRequest(
    val bookingId: String,
    val tip: MonetaryAmountInput,
    val paymentMethod: Location2,
)
