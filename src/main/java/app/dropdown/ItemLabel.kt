/*
 * Turns a TextResult into display text during composition: formatted with its args when formatArgs
 * is present, otherwise the plain string for messageId.
 */
package app.dropdown

class ItemLabel(val state: TextResult) : Function2<androidx.compose.runtime.Composer, Int, String> {

    override fun invoke(p1: androidx.compose.runtime.Composer, p2: Int): String {
        val composer = p1
        composer.startReplaceGroup(-1785165957)
        val state = this.state
        composer.startReplaceGroup(-956550707)
        val args = state.formatArgs
        val messageId = state.messageId
        val s: String? = if (args != null) {
            // copyOf(args.size) hands the formatter a same-length copy rather than the stored
            // array.
            SwitchTexts.formatted(messageId, args.copyOf(args.size), composer)
        } else {
            null
        }
        composer.endReplaceGroup()
        val s1 = s ?: SwitchTexts.plain(messageId, composer)
        composer.endReplaceGroup()
        return s1
    }
}
