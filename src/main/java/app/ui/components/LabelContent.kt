/*
 * Renders a fixed string as text in the heading4 style of the dark typography, as composable
 * content invoked with a Composer and an int.
 */
package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.theme.TypographyStyles

/**
 * Only the text is stored; the style is read at each invocation.
 */
class LabelContent(
    private val text: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // The text is emitted unless the low two bits of i equal 2 while the composer is skipping,
        // in which case the group's earlier output is kept.
        if (i and 3 != 2 || !composer.skipping) {
            Text(
                text = text,
                modifier = null,
                color = 0L,
                fontSize = 0L,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = 0L,
                textDecoration = null,
                textAlign = null,
                lineHeight = 0L,
                overflow = 0,
                softWrap = false,
                maxLines = 0,
                minLines = 0,
                onTextLayout = null,
                style = TypographyStyles.darkTheme.heading4,
                composer,
                0,
                0,
                65534,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
