package app.compose.ui

import androidx.compose.foundation.layout.RowScope
import Id.MarkerModel
import androidx.compose.runtime.Composer

class ButtonContentLambda(
    val model: MarkerModel
):Function3<RowScope,Composer?,Int,Unit>{
    override fun invoke(
        buttonScope: RowScope,
        composer: Composer?,
        intValue: Int
    ){
        if ((intValue and 17) == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
        }else{
            MarkerContent(model = model, composer = composer, changed = 0)
        }
    }

}
