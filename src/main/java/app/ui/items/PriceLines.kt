package app.ui.items

import details.HistoryDetailsItem
import details.HistoryDetailsModel

/** How a price line reads: a plain line, or a surcharge (fees) that the fees tooltip explains. */
enum class PriceLineItemType {
    REGULAR,
    SUBCHARGE,
}

/** A line of a booking's price: the amount, its label and its kind. */
open class PriceLineItem(val price: String, val label: String, val type: PriceLineItemType) : HistoryDetailsItem

/** A promotion's line: the amount, its label and the promotion's name. */
class DiscountLineItem(price: String, label: String, val name: String) :
    PriceLineItem(price, label, PriceLineItemType.REGULAR)

/** The driver of a booking and the vehicle's description. */
data class DriverInfo(val name: String?, val vehicle: String?) : HistoryDetailsModel
