package app.compose.ui

import F.RowScope
import Id.MarkerModel
import X.Composer

class ButtonContentLambda(
    val model: MarkerModel
):Function3<RowScope,Composer?,Int,Unit>{
    override fun invoke(
        buttonScope: RowScope,
        composer: Composer?,
        intValue: Int
    ){
        if ((intValue and 17) == 16 && composer!!.t()) {
            composer.w()
        }else{
            MarkerContent(model = model, composer = composer, changed = 0)
        }
    }

}
