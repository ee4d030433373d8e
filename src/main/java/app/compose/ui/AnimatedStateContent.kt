package app.compose.ui

import I0.f_2
import Id.MarkerIconModel
import Id.MarkerImageModel
import androidx.compose.runtime.Composer
import app.ui.components.ContentBox
import androidx.compose.animation.AnimatedContentScope

class AnimatedStateContent(
    private val state: f_2
): Function4<AnimatedContentScope, Boolean, Composer?, Int, Unit> {

    override fun invoke(
        scope: AnimatedContentScope,
        transitionState: Boolean,
        composer: Composer?,
        changed: Int
    ) {
        if (transitionState) {
            composer!!.startReplaceGroup(1613064821)
            ContentBox(null, composer, 0)
            composer.endReplaceGroup()
        }else{
            composer!!.startReplaceGroup(1613129549)
            when(state){
                is MarkerImageModel ->{
                    composer.startReplaceGroup(52039029)
                    MarkerImage(model = state, composer, changed = 0)
                    composer.endReplaceGroup()
                }
                is MarkerIconModel ->{
                    composer.startReplaceGroup(52041884)
                    IconFromModel(state, composer, 0)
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
