package onboarding.paymentmethod

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.ui.components.CellTitleSubtitle
import app.ui.model.CellModel

class PaymentMethodItemContent(@JvmField val paymentMethod: CellModel) : Function3<Modifier, Composer, Int, Unit> {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
        val flags = if ((changed and 6) == 0) changed or (if (composer.changed(modifier)) 4 else 2) else changed
        if ((flags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            CellTitleSubtitle(
                androidx.compose.foundation.layout.f_2.h(modifier, Dimens.horizontalPadding, 0.0f, 2),
                paymentMethod,
                null, null, null, null,
                false, false,
                0, 0,
                null, null, null, null,
                composer,
                0, 0, 16380
            )
        }
    }
}
