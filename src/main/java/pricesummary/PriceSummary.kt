/*
 * Turns a booking's pricing into display rows: one row for each present amount, then discount
 * rows, then a bold total, with each amount formatted in the given currency.
 */
package pricesummary

import app.dialog2.BaseViewModel
import app.format.PriceFormatter
import app.ui.components.PaymentDetailModel
import app.ui.util.getFormattedString
import app.ui.util.getString
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.passengerapp.R

/** A booking's price lines (fare, fees, tip, discounts, as its history details word them) and its total, formatted in [currencyCode]. */
fun DomainBookingPricing?.buildSummary(
    viewModel: BaseViewModel,
    formatter: PriceFormatter,
    currencyCode: String,
    howFeesWorkVisible: Boolean,
): List<PaymentDetailModel> {
    // A null receiver returns no rows at all, not even the total.
    val pricing = this ?: return emptyList()
    // Builds a row only when the amount is non-null, so listOfNotNull drops missing ones; the
    // fees-explanation flag is set only on the booking-fees row, and only when howFeesWorkVisible
    // is true.
    fun line(name: Int, value: Double?, bold: Boolean = false) =
        value?.let { PaymentDetailModel(viewModel.getString(name), formatter.formatPrice(it, currencyCode), bold, howFeesWorkVisible && name == R.string.history_price_booking_fees) }
    // Fare and booking fees show whenever present, even at 0, while additional, cancellation and
    // no-show fees and the tip need a value above 0, so a tipAmount of 0.0 gives no tip row.
    // Discounts without a configuration are skipped. A promotion's label joins the promotion text
    // with its display name, and other discounts use the discount label, trimmed.
    return listOfNotNull(
        line(R.string.history_price_fare, pricing.fare),
        line(R.string.history_price_booking_fees, pricing.bookingFees?.amount),
        line(R.string.history_price_additional_fees, pricing.additionalFees?.takeIf { it > 0 }),
        line(R.string.history_price_cancellation_fees, pricing.cancellationFees?.takeIf { it > 0 }),
        line(R.string.history_price_no_show_fee, pricing.noShowFee?.takeIf { it > 0 }),
        line(R.string.tip_title, pricing.tipAmount?.takeIf { it > 0 }),
        *pricing.discounts.orEmpty().mapNotNull { discount -> discount.discountConfiguration?.let { PaymentDetailModel( // the history's discount lines
            if (discount.type == app.booking.DiscountType.PROMOTION) listOfNotNull(viewModel.getString(R.string.history_promotion_label), discount.displayName).joinToString(" ")
            else viewModel.getFormattedString(R.string.history_discount_label, "").trim(),
            viewModel.getFormattedString(R.string.history_discount_amount, formatter.formatPrice(it.amount, currencyCode))) } }.toTypedArray(),
        line(R.string.ride_total, pricing.totalPrice, bold = true),
    )
}
