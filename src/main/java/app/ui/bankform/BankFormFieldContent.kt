/*
 * Composable body that shows a TextFieldContent with the given label resource and loading state,
 * enabled only when readOnly is false.
 */
package app.ui.bankform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.components.composeBody
import app.dropdown.LoadingState
import app.dropdown.TextFieldContent

internal class BankFormFieldContent(
    private val labelRes: Int,
    private val state: LoadingState,
    private val readOnly: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composeBody(composer, changed) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextFieldContent(
                enabled = !readOnly,
                label = labelRes,
                state = state
            )


        }
    }
}
