package app.compose.ui

import I0.f_2
import Id.MarkerIconModel
import Id.MarkerImageModel
import X.Composer
import app.ui.components.ContentBox
import y.AnimatedContentScope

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
            composer!!.J(1613064821)
            ContentBox(null, composer, 0)
            composer.A()
        }else{
            composer!!.J(1613129549)
            when(state){
                is MarkerImageModel ->{
                    composer.J(52039029)
                    MarkerImage(model = state, composer, changed = 0)
                    composer.A()
                }
                is MarkerIconModel ->{
                    composer.J(52041884)
                    IconFromModel(state, composer, 0)
                    composer.A()
                }
                else ->{
                    composer.J(1613354826)
                    composer.A()
                }
            }
            composer.A()
        }
    }
}
