/*
 * Produces the switch's message text during composition: dependency_edit_message formatted with
 * the controller message's arguments, or an empty string when there is no message.
 */
package app.dropdown

class MessageLabelRenderer(val controller: SwitchController) : Function2<androidx.compose.runtime.Composer, Int, String> {

    override fun invoke(p1: androidx.compose.runtime.Composer, p2: Int): String {
        val composer = p1
        composer.startReplaceGroup(-67320510)
        val message = controller.message
        val s: String? = if (message != null) {
            // copyOf(1) keeps only the first argument and pads with null if args is empty.
            SwitchTexts.formatted(R.string.dependency_edit_message, message.args.copyOf(1), composer)
        } else {
            null
        }
        val s1 = s ?: ""
        composer.endReplaceGroup()
        return s1
    }
}
