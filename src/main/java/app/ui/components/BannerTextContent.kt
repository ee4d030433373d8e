package app.ui.components

import S.L4_2
import theme.Typographies

class BannerTextContent(
    @JvmField val label: String,
    @JvmField val singleLine: Boolean,
    @JvmField val message: String,
    @JvmField val color: Long,
    @JvmField val content: (androidx.compose.runtime.Composer, Int) -> Unit
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.J(1335024280)
            // The message line is shown only when the label is empty
            if (label.length == 0) {
                composer.J(71937340)
                composer.A()
                val style = Typographies.primary.labelSmall
                val maxLines = if (singleLine) 1 else Int.MAX_VALUE
                L4_2.b(message, null, color, 0L, null, null, null, 0L, null, null, 0L, 2, false, maxLines, 0, null, style, composer, 0, 48, 55290)
            }
            composer.A()
            content(composer, 0)
        }
    }
}
