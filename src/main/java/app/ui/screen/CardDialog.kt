/*
 * Shows a screen for adding a card: a toolbar with a close icon, a numeric card-number field, and
 * a save button at the bottom. All state comes from the caller, which supplies the current number,
 * the detected scheme and the button flags, and gets edits, dismissal and save through callbacks.
 * The keyboard's Done action and the button both go through one save lambda, so the keyboard is
 * hidden before onSave runs in either case.
 */
package app.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.PassengerAppTheme
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel
import app.ui.component.InputField
import app.ui.components.PrimaryButton
import app.ui.component.ScreenScaffold
import app.ui.model.IconModel

@Composable
fun CardDialog(
    modifier: Modifier,
    showProviderName: Boolean,
    showBrand: Boolean,
    showMaskedPan: Boolean,
    onDismiss: () -> Unit,
    onCardNumberChange: (String) -> Unit,
    cardNumber: String,
    bankScheme: String?,
    isCardEnabled: Boolean,
    isPrimaryButtonEnabled: Boolean,
    onSave: () -> Unit,
) {
    PassengerAppTheme(false) {
        ScreenScaffold(
            modifier,
            false,
            true,
            false,
            ToolbarModel(
                stringResource(R.string.title_add_card),
                false,
                toolbarNavigationIconModel = IconModel(
                    resourceId = R.drawable.ico_close,
                    contentDescription = stringResource(R.string.label_close),
                    onClick = onDismiss,
                )
            ),
            horizontalPadding = Dimens.screenPadding,
            topPadding = 0.dp,
            bottomPadding = 0.dp,
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                // The controller can be null, and then save only calls onSave.
                val keyboardController = LocalSoftwareKeyboardController.current
                // Hides the keyboard before saving
                val save = {
                    keyboardController?.hide()
                    onSave()
                }
                Spacer(modifier = Modifier.height(Dimens.contentSpacing))
                // The detected bank scheme is shown as leading text inside the field. Nothing in
                // this composable changes the text itself; every keystroke goes to
                // onCardNumberChange, and the caller must pass the new value back as cardNumber.
                InputField(
                    text = cardNumber,
                    labelText = stringResource(R.string.label_card_number),
                    onValueChange = onCardNumberChange,
                    isError = bankScheme != null,
                    leadingText = bankScheme,
                    keyboardOption = KeyboardOptions(keyboardType = KeyboardType.Number),
                    modifier = Modifier.fillMaxWidth(),
                    keyboardAction =
                        KeyboardActions(onDone = {
                            if (!bankScheme.isNullOrEmpty() && cardNumber.isNotEmpty())
                                save()
                        })
                )
                // This spacer takes all the leftover height in the column, which pushes the button
                // to the bottom of the screen.
                Spacer(modifier = Modifier.weight(1f))
                // isCardEnabled controls whether the button is shown at all, while
                // isPrimaryButtonEnabled controls whether it can be pressed.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    primaryButtonModel =
                        PrimaryButtonModel(
                            title = stringResource(R.string.label_save),
                            isEnabled = isPrimaryButtonEnabled,
                            isVisible = isCardEnabled,
                            onClick = { save() },
                        )
                )
                Spacer(modifier = Modifier.height(Dimens.contentSpacing))
            }
        }
    }
}
