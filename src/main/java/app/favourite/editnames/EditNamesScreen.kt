/*
 * Draws a bottom sheet with two name fields and a save button, using state read from an
 * EditNamesViewModel. EditNamesScreen collects LiveData and Compose state from the view model and
 * passes plain values to EditNamesContent, which holds no state of its own beyond its focus
 * requesters. Keyboard focus moves from the first field to the second. Done on the second field,
 * or a tap on the button, hides the keyboard and runs the button's onClick.
 */
package app.favourite.editnames

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.ui.components.BottomSheet
import app.ui.components.FormInputTextField
import app.ui.components.PrimaryButton
import ui.model.ToolbarModel as CardContent
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel

@Composable
fun EditNamesScreen(viewModel: EditNamesViewModel) {
    // isRefreshingLive drives isLoading, which controls the sheet's tinted row, and isLoadingLive
    // drives isEnabled, which controls its content. Both read false until their LiveData emits.
    val isSaveButtonLoading by viewModel.isRefreshingLive.observeAsState(false)
    val isSaveButtonEnabled by viewModel.isLoadingLive.observeAsState(false)
    // Until _dialogState emits, a default CardContent (ToolbarModel) is shown.
    val screenState by viewModel._dialogState.observeAsState(CardContent())
    // Both fields are read by delegation as Compose state, so a change recomposes the screen;
    // addressField comes from _lastNameState.
    val nameField by viewModel._firstNameState
    val addressField by viewModel._lastNameState
    // Kept as a State and read through .value. Until _footerState emits, the default model has an
    // empty title and a no-op onClick.
    val saveButton =
        viewModel._footerState.observeAsState(PrimaryButtonModel(title = "", onClick = {}))

    PassengerAppTheme(false) {
        EditNamesContent(
            isLoading = isSaveButtonLoading,
            isEnabled = isSaveButtonEnabled,
            cardContent = screenState,
            nameField = nameField,
            addressField = addressField,
            primaryButton = saveButton.value,
        )
    }
}

/**
 * Every value comes from the caller, so this can be driven directly with fixed models.
 */
@Composable
fun EditNamesContent(
    isLoading: Boolean,
    isEnabled: Boolean,
    cardContent: CardContent,
    nameField: InputFieldModel,
    addressField: InputFieldModel,
    primaryButton: PrimaryButtonModel,
) {
    // remember keeps the same requesters across recompositions, so the focus links between the
    // fields stay valid.
    val nameFocusRequester = remember { FocusRequester() }
    val addressFocusRequester = remember { FocusRequester() }
    val buttonFocusRequester = remember { FocusRequester() }
    // This is null when no software keyboard controller is available; onSave then skips hiding and
    // still runs onClick.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Hides the keyboard before running the button's own action
    val onSave = {
        keyboardController?.hide()
        primaryButton.onClick()
    }

    BottomSheet(
        showContent = isEnabled,
        showTintedRow = isLoading,
        toolbar = cardContent,
        showDefaultHeader = false,
    ) {
        // focusProperties sets next to the second field, so ImeAction.Next moves focus there.
        FormInputTextField(
            modifier = Modifier
                .padding(horizontal = Dimens.PaddingHorizontal)
                .focusRequester(nameFocusRequester)
                .focusProperties { next = addressFocusRequester },
            singleLine = true,
            field = nameField,
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
            ),
            focusRequester = nameFocusRequester,
        )
        Spacer(modifier = Modifier.height(Dimens.PaddingDefault))

        // Done calls onSave only when primaryButton.isEnabled, because this path does not go
        // through the button.
        FormInputTextField(
            modifier = Modifier.padding(horizontal = Dimens.PaddingHorizontal),
            singleLine = true,
            field = addressField,
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = { if (primaryButton.isEnabled) onSave() },
            ),
            focusRequester = addressFocusRequester,
        )
        Spacer(modifier = Modifier.height(Dimens.PaddingLarge))

        // The model's onClick is replaced with onSave, so a tap also hides the keyboard;
        // focusTarget makes the button focusable for buttonFocusRequester.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.PaddingHorizontal)
                .focusTarget()
                .focusRequester(buttonFocusRequester),
            model = primaryButton.copy(onClick = onSave),
        )
    }
}
