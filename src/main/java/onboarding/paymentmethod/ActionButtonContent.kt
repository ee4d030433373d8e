package onboarding.paymentmethod

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.ui.model.IconModel

class ActionButtonContent(@JvmField val actionIconModel: IconModel) : Function3<Modifier, Composer, Int, Unit> {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
        val flags = if ((changed and 6) == 0) changed or (if (composer.changed(modifier)) 4 else 2) else changed
        if ((flags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val painter = O0.d_2.a(actionIconModel.resourceId, composer, 0)
            val tint = r0.d0_2.j
            S.M1_2.a(
                painter,
                null,
                androidx.compose.foundation.layout.g_2.p(modifier, 0.0f, Dimens.iconMaxSize, 1),
                tint,
                composer,
                3120,
                0
            )
        }
    }
}
