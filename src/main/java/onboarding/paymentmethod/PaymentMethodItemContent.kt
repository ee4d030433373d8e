/*
 * Renders one payment method as a title-and-subtitle cell with horizontal padding from
 * Dimens.horizontalPadding. composeBody receives the composer and change flags and runs the
 * drawing block.
 */
package onboarding.paymentmethod

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.ui.components.CellTitleSubtitle
import app.ui.components.composeBody
import app.ui.model.CellModel

class PaymentMethodItemContent(@JvmField val paymentMethod: CellModel) : Function3<Modifier, Composer, Int, Unit> {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) = composeBody(composer, changed) {
        CellTitleSubtitle(modifier.padding(horizontal = Dimens.horizontalPadding), paymentMethod)
    }
}
