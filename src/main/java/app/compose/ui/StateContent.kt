/*
 * Composes an AnimatedContent keyed on visible, handing each target to AnimatedStateContent for
 * state, and skips when the changed flags allow.
 */
package app.compose.ui

import app.marker.MarkerPicture
import androidx.compose.runtime.Composer
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.currentComposer
import app.ui.components.composeBody

class StateContent(
    private val visible: Boolean,
    private val state: MarkerPicture
):Function2<Composer?,Int,Unit> {

    override fun invoke(
        composer: Composer?,
        intValue: Int
    ) = composeBody(composer!!, intValue) {
        // Skips only when bit 2 is set and bit 1 clear in intValue: 2 skips, while 3 or 0
        // recomposes.
        if ((intValue and 3) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        }else{
            // Switches between the loading box and the state's content.
            AnimatedContent(
                visible, label = "",
                content = { target -> AnimatedStateContent(state)(this, target, currentComposer, 0) },
            )
        }

    }
}
