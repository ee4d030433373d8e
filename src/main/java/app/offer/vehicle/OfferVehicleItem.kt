package app.offer.vehicle

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.offers.OfferCellModel
import app.theme.Dimens
import app.ui.image.CouponItem
import com.belronex.passengerapp.R

/**
 * The chosen offer at the top of the vehicle list (OfferVehicleListScreen.kt's VehicleItem, which
 * PaymentMethodComposable restarts; that screen stays out of the build): the offer as the offer screen shows it,
 * and, when a booking fee applies, the note that says so.
 */
@Composable
fun VehicleItem(item: OfferCellModel?) {
    if (item != null) {
        Column(Modifier.padding(horizontal = Dimens.contentPadding)) {
            CouponItem(Modifier, item)
            if (item.isBookingFeeApplied) {
                Text(stringResource(R.string.booking_fee_applied_note), Modifier.padding(Dimens.sectionSpacing))
            }
        }
    }
}
