package app.compose.ui

import I0.f_2
import androidx.compose.runtime.Composer

class StateContent(
    private val visible: Boolean,
    private val state: f_2
):Function2<Composer?,Int,Unit> {

    override fun invoke(
        composer: Composer?,
        intValue: Int
    ) {
        if ((intValue and 3) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        }else{
            // Switches between the loading box and the state's content.
            y.n_2.a(
                visible, null, null, null, "", null,
                f0.c_2.c(-1499346176, AnimatedStateContent(state), composer),
                composer, 1597440, 46
            )
        }

    }
}
