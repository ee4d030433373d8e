package app.price

import app.format.PriceFormatter
import app.offer.price.OfferPrice
import app.offer.price.PricingMode

/** An offer's price as the offer screen shows it, and as it is read out. */
data class FormattedPrice(val text: String?, val contentDescription: String?)

fun formatPrice(formatter: PriceFormatter, price: OfferPrice?, currency: String): FormattedPrice {
    val text = when (price?.mode) {
        PricingMode.FARE -> formatter.formatPrice(price.fare, currency)
        PricingMode.DISCOUNTED -> formatter.formatPrice(price.discountedFare, currency)
        PricingMode.COST -> price.range?.let { "${formatter.formatPrice(it.min, currency)} - ${formatter.formatPrice(it.max, currency)}" }
        null -> null
    }
    return FormattedPrice(text, text)
}
