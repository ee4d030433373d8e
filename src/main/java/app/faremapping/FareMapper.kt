/*
 * Turns a booking's pricing into payment detail lines, at most one: the formatted total.
 */
package app.faremapping

import androidx.lifecycle.AndroidViewModel
import app.format.PriceFormatter
import app.ui.components.PaymentDetailModel
import app.ui.util.getStringFromOwner
import booking.BookingPricing
import com.belronex.passengerapp.R

/** The booking's price lines as the payment details show them. */
class FareMapper {
    /**
     * Returns an empty list when totalPrice is null; currencyCode and bold pass straight into the
     * line.
     */
    fun mapFares(
        pricing: BookingPricing,
        owner: AndroidViewModel,
        priceFormatter: PriceFormatter,
        currencyCode: String,
        bold: Boolean,
    ): List<PaymentDetailModel> = listOfNotNull(pricing.totalPrice?.let {
        PaymentDetailModel(owner.getStringFromOwner(R.string.ride_total), priceFormatter.formatPrice(it, currencyCode), bold)
    })
}
