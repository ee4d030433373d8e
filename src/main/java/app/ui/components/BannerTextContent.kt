/*
 * Renders an optional message line ahead of a wrapped composable body: when label is empty it
 * shows message in the primary label-small style and the given packed color, ellipsized to one
 * line if singleLine is set, then calls content with a zero change mask.
 */
package app.ui.components

import androidx.compose.material3.Text
import theme.Typographies

class BannerTextContent(
    @JvmField val label: String,
    @JvmField val singleLine: Boolean,
    @JvmField val message: String,
    @JvmField val color: Long,
    @JvmField val content: (androidx.compose.runtime.Composer, Int) -> Unit
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) = composeBody(composer, changed) {
        // When the low two bits of changed equal 2 and the composer is skipping, neither the
        // message nor content is emitted.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(1335024280)
            // The message line is shown only when the label is empty
            if (label.length == 0) {
                composer.startReplaceGroup(71937340)
                composer.endReplaceGroup()
                val style = Typographies.primary.labelSmall
                val maxLines = if (singleLine) 1 else Int.MAX_VALUE
                Text(message, color = androidx.compose.ui.graphics.Color(color.toULong()), overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis, maxLines = maxLines, style = style)
            }
            composer.endReplaceGroup()
            content(composer, 0)
        }
    }
}
