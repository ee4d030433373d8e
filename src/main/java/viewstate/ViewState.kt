package viewstate

/** The price line of a booking screen. */
class ViewState(val id: Int) {
    var priceLabel: String? = null
    var formattedPrice: String? = null
    var formattedSecondaryPrice: String? = null
    var hasPrice: Boolean = false
}

/** The line under a booking screen's title. */
open class SubtitleModel(val text: String?)
