/*
 * Wraps a composable that takes a modifier and passes it the caller's modifier with extra end
 * padding, in dp read from the stored float.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class PaddedContent(
    private val content: @Composable (Modifier) -> Unit,
    private val padding: Float
) {

    @Composable
    operator fun invoke(modifier: Modifier) {
        // The padding is appended after the caller's modifier, so it sits inside any size or
        // background set there.
        val paddedModifier = modifier.then(
            Modifier.padding(
                end = padding.dp
            )
        )
        content(paddedModifier)
    }
}
