/*
 * Holds one shared composable lambda that draws the info_icon drawable, with a modifier built from
 * Modifier and 8f, unless the caller's flags allow skipping.
 */
package app.dropdown

import androidx.compose.ui.Modifier

object LambdaHolder {

    /**
     * Created once under a fixed key with the tracked argument false, so every caller gets this
     * same instance.
     */
    val previewContent: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(549433638, false, PreviewContent)

    object PreviewContent : Function2<androidx.compose.runtime.Composer, Int, Unit> {
        override fun invoke(p1: androidx.compose.runtime.Composer, p2: Int) {
            val composer = p1

            if ((p2 and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                IconView.show(
                    IconSource.Drawable(R.drawable.info_icon, true, null, 10),
                    false,
                    androidx.compose.foundation.layout.g_2.k(Modifier, 8f),
                    composer,
                    432,
                    0
                )
            }
        }
    }
}
