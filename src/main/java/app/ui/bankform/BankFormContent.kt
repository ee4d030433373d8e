/*
 * Composable body that shows SwitchContent for the given form state, disabled when read-only, with
 * the Done keyboard action for AccountType.Last and Next for every other account type.
 */
package app.ui.bankform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.components.composeBody
import androidx.compose.ui.text.input.ImeAction
import app.dropdown.AccountType
import app.dropdown.FormState
import app.dropdown.SwitchContent

internal class BankFormContent(
    private val formState: FormState,
    private val readOnly: Boolean,
    private val accountType: AccountType,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composeBody(composer, changed) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            SwitchContent(
                formState = formState,
                enabled = !readOnly,
                imeAction = if (accountType == AccountType.Last) ImeAction.Companion.Done else ImeAction.Companion.Next
            )


        }
    }
}
