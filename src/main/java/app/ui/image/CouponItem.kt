package app.ui.image

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.offers.OfferCellModel

/** An offer as the offer screen shows it: the fleet, its seats, its fare (and the fare with the coupon) and its coupon. */
@Composable
fun CouponItem(modifier: Modifier, offer: OfferCellModel) {
    Column(modifier) {
        Text(offer.name)
        if (offer.seats.isNotEmpty()) Text(offer.seats)
        offer.fareType?.let { Text(it) }
        offer.fare?.let { Text(it) }
        offer.discountedFare?.let { Text(it) }
        offer.coupon?.takeIf { it.canShowProperty }?.property?.let { Text(it) }
    }
}
