/*
 * Button row content that composes MarkerContent for its model unless the composer may skip.
 */
package app.compose.ui

import androidx.compose.foundation.layout.RowScope
import app.marker.MarkerModel
import androidx.compose.runtime.Composer
import app.ui.components.composeBody

class ButtonContentLambda(
    val model: MarkerModel
):Function3<RowScope,Composer?,Int,Unit>{
    override fun invoke(
        buttonScope: RowScope,
        composer: Composer?,
        intValue: Int
    ) = composeBody(composer!!, intValue) {
        // Skips only when bit 16 is set and bit 1 clear: 16 skips, while 17 or 0 recomposes.
        if ((intValue and 17) == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
        }else{
            MarkerContent(model = model)
        }
    }

}
