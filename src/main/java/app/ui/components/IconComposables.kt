/*
 * Keeps one shared composable lambda that draws a fixed drawable as a Material icon with no
 * content description.
 */
package app.ui.components

import androidx.compose.material.Icon as MaterialIcon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource

/** IconComposables: holds the icon content lambda. */
object IconComposables {
    /**
     * The lambda is created once, with a fixed key and IconContent as its body, and is exposed as
     * a plain field.
     */
    @JvmField
    val Icon: ComposableLambda = composableLambdaInstance(-216377047, false, IconContent)

    /**
     * Has no state, so every call draws the same icon.
     */
    object IconContent : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) = composeBody(composer, changed) {
                MaterialIcon(painter = painterResource(2131165493), contentDescription = null)
        }
    }
}
