/*
 * Draws the add icon in the scheme's icon tint. It uses the same modifier check as the action
 * icon: the composer is asked only when the caller gave no modifier bits, and drawing is skipped
 * when the modifier is unchanged and the composer is skipping.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package onboarding.paymentmethod

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.ColorScheme
import app.theme.LocalColorScheme
import app.theme.LocalTypography
import app.ui.components.ComposedIcon
import app.ui.components.composedPainterResource
import app.ui.model.IconModel

class TitleContent(@JvmField val addIconModel: IconModel) : Function3<Modifier, Composer, Int, Unit> {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
        var flags = changed
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(modifier)) 4 else 2)
        }
        if ((flags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val painter = composedPainterResource(addIconModel.resourceId, composer, 0)
            composer.startReplaceGroup(41216666)
            val colorScheme: ColorScheme = composer.consume(LocalTypography)
            composer.endReplaceGroup()
            // Shifting flags left by 6 and masking with 0x380 moves the modifier's bits into the
            // slot for ComposedIcon's third argument. For flags 20 this gives 256, and or-ing 0x30
            // makes 304.
            ComposedIcon(painter, null, modifier, colorScheme.iconTint, composer, ((flags shl 6) and 0x380) or 0x30, 0)
        }
    }
}
