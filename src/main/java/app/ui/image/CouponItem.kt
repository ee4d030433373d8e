package app.ui.image

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import app.offers.OfferCellModel

/**
 * An offer as the offer screen shows it: the fleet, its seats, its fare (struck through under the fare with the coupon) and its
 * coupon. The fleet's name, where the offer has a tap (onOfferItemSelected), is tapped.
 */
@Composable
fun CouponItem(modifier: Modifier, offer: OfferCellModel) {
    Column(modifier) {
        Text(offer.name, offer.onOfferItemSelected?.let { Modifier.clickable { it(offer.id) } } ?: Modifier)
        if (offer.seats.isNotEmpty()) Text(offer.seats)
        offer.fareType?.let { Text(it) }
        offer.fare?.let { Text(it, textDecoration = if (offer.discountedFare != null) TextDecoration.LineThrough else null) }
        offer.discountedFare?.let { Text(it) }
        offer.coupon?.takeIf { it.canShowProperty }?.property?.let { Text(it) }
    }
}
