package app.ui.components

import androidx.compose.material.Icon as MaterialIcon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource

/** IconComposables: holds the icon content lambda. */
object IconComposables {
    @JvmField
    val Icon: ComposableLambda = composableLambdaInstance(-216377047, false, IconContent)

    object IconContent : Function2<Composer, Int, Unit> {
        @Composable
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 3) != 2 || !composer.skipping) {
                MaterialIcon(painter = painterResource(2131165493), contentDescription = null)
            }
            else {
                composer.skipToGroupEnd()
            }
        }
    }
}
