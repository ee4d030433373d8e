package feestooltip

import android.app.Application
import app.tooltip.TooltipViewModel
import booking.fee.FeeMessageFactory
import com.belronex.core.domain.model.booking.DomainBookingPricing

/** The fees tooltip: what each fee of a booking's price is. */
class FeesTooltipViewModel(application: Application, private val feeMessages: FeeMessageFactory) : TooltipViewModel(application) {
    fun loadFeesTooltip(pricing: DomainBookingPricing) = messages.postValue(feeMessages.buildFeeMessages(pricing))
}
