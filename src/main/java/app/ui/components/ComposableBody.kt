package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * The bridge between the lambda classes of the first commit (objects in the `(Composer, Int)` form that
 * Compose compiles a composable lambda to, which Java callers and `rememberComposableLambda` take) and
 * source Compose: [composeBody] runs a composable body from such an object's `invoke`, and
 * [ComposeBody] calls such an object from composable code.
 */
@Suppress("UNCHECKED_CAST")
fun composeBody(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
fun ComposeBody(content: (Composer, Int) -> Any?) {
    content(currentComposer, 0)
}

/** Compose's `painterResource` where a lambda class calls it with the composer it is given (`O0.d_2.a`). */
fun composedPainterResource(id: Int, composer: Composer, changed: Int): Painter =
    composeValue(composer, 0) { androidx.compose.ui.res.painterResource(id) }

/** Material 3's `Icon` where a lambda class calls it with the composer it is given (`S.M1_2.a`). */
fun ComposedIcon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Color, composer: Composer, changed: Int, defaults: Int) =
    composeBody(composer, 0) { androidx.compose.material3.Icon(painter, contentDescription, modifier, tint) }

@Suppress("UNCHECKED_CAST")
private fun <T> composeValue(composer: Composer, changed: Int, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T)(composer, changed)
