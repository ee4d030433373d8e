/*
 * Renders one side of an animated switch. A true transition state shows ContentBox; otherwise the
 * runtime type of state picks MarkerImage for MarkerImageModel or IconFromModel for
 * MarkerIconModel. Each choice has its own replace group key, so a change of type replaces the
 * subtree.
 */
package app.compose.ui

import app.marker.MarkerPicture
import app.marker.MarkerIconModel
import app.marker.MarkerImageModel
import androidx.compose.runtime.Composer
import app.ui.components.composeBody
import app.ui.components.ComposeLayouts.ContentBox
import androidx.compose.animation.AnimatedContentScope

class AnimatedStateContent(
    private val state: MarkerPicture
): Function4<AnimatedContentScope, Boolean, Composer?, Int, Unit> {

    override fun invoke(
        scope: AnimatedContentScope,
        transitionState: Boolean,
        composer: Composer?,
        changed: Int
    ) = composeBody(composer!!, changed) {
        if (transitionState) {
            composer!!.startReplaceGroup(1613064821)
            ContentBox()
            composer.endReplaceGroup()
        }else{
            composer!!.startReplaceGroup(1613129549)
            when(state){
                is MarkerImageModel ->{
                    composer.startReplaceGroup(52039029)
                    MarkerImage(state)
                    composer.endReplaceGroup()
                }
                is MarkerIconModel ->{
                    composer.startReplaceGroup(52041884)
                    IconFromModel(state)
                    composer.endReplaceGroup()
                }
                else ->{
                    composer.startReplaceGroup(1613354826)
                    composer.endReplaceGroup()
                }
            }
            composer.endReplaceGroup()
        }
    }
}
