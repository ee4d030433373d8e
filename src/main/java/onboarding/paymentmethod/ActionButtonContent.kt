/*
 * Draws an action icon for a row. It loads the painter for the stored IconModel's resource id and
 * shows it untinted, no wider than Dimens.iconMaxSize. The call is skipped when Compose reports
 * that the modifier has not changed.
 */
package onboarding.paymentmethod

import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.Dimens
import app.ui.components.ComposedIcon
import app.ui.components.composedPainterResource
import app.ui.model.IconModel

class ActionButtonContent(@JvmField val actionIconModel: IconModel) : Function3<Modifier, Composer, Int, Unit> {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
        // The composer is asked about modifier only when the caller left bits 2 and 4 clear. It
        // records 4 if modifier changed and 2 if it is the same.
        val flags = if ((changed and 6) == 0) changed or (if (composer.changed(modifier)) 4 else 2) else changed
        // Example: changed 16 with the same modifier gives flags 18, and 18 and 0x13 is 18, so the
        // icon is skipped while composer.skipping. A changed modifier gives 20, which masks to 16,
        // so the icon is drawn again.
        if ((flags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val painter = composedPainterResource(actionIconModel.resourceId, composer, 0)
            val tint = Color.Unspecified
            ComposedIcon(
                painter,
                null,
                modifier.widthIn(max = Dimens.iconMaxSize),
                tint,
                composer,
                3120,
                0
            )
        }
    }
}
