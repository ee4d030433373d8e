/*
 * Holds a composable slot for animated content that renders its String state as a caption-styled
 * title in the secondary text color, after a 4.dp spacer.
 */
package app.ui.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

object TitleSlotLambdas {
    /**
     * The spacer and the text are emitted with no wrapping Row or Column, so their arrangement is
     * left to the parent layout, and the text gets a further 4.dp start inset.
     */
    @Suppress("ktlint")
    val titleLambda: @Composable AnimatedContentScope.(String) -> Unit = {
        Spacer(
            modifier = Modifier.size(4.dp)
        )
        val modifier = Modifier.padding(
            start = 4.dp
        )
        val style = AppTheme.typography.caption
        val colorRef = AppTheme.colors.secondaryText
        Text(
            text = it,
            modifier = modifier,
            color = colorRef,
            style = style
        )
    }
}
