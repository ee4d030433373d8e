package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import app.theme.Dimens
import ui.model.InputFieldModel
import ui.model.ToolbarModel

// The sheet and fields in the forms that the custom fields dialog (app.customfields.CustomFieldsScreen) calls them.

/**
 * A sheet: the card's title and its action (the button that goes on, shown when the sheet is [required] to be filled
 * in), then [content] once [enabled] (loaded); a progress indicator until then, nothing more when [readOnly] (the load
 * failed and there is nothing to edit).
 */
@Composable
fun BottomSheet(
    enabled: Boolean,
    required: Boolean,
    readOnly: Boolean,
    cardContent: ToolbarModel,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        SheetTitleRow(Modifier.padding(Dimens.contentPadding), cardContent, showTitle = true, showAction = required && !readOnly, actionEnabled = enabled)
        when {
            readOnly -> Unit
            enabled -> content()
            else -> CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
        }
    }
}

/**
 * A form field for [inputFieldModel] (its title, description, value and error) with [suggestions] under it: typing, a
 * picked suggestion and focus go to the model's handlers; the keyboard's next action moves the focus to [nextFocusRequester].
 */
@Composable
fun FormInputContainer(
    modifier: Modifier,
    enabled: Boolean,
    inputFieldModel: InputFieldModel,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester?,
    suggestions: List<String>,
) {
    FormInputTextField(modifier, enabled, inputFieldModel.copy(suggestions = suggestions), keyboardOptions, keyboardActions, focusRequester, nextFocusRequester)
}

/**
 * An editable form field for [inputFieldModel]: its title as label, its description (or error) under it; typing and
 * focus go to the model's handlers with its tag, and next moves the focus to [nextFocusRequester].
 */
@Composable
fun FormInputTextField(
    modifier: Modifier,
    enabled: Boolean,
    inputFieldModel: InputFieldModel,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester?,
) {
    val supportingText = inputFieldModel.errorText ?: inputFieldModel.subtitle
    Column(modifier.fillMaxWidth()) {
        OutlinedTextField(
            value = inputFieldModel.value.orEmpty(),
            onValueChange = { inputFieldModel.onValueChange(it, inputFieldModel.tag) },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester)
                .focusProperties { nextFocusRequester?.let { next = it } }
                .onFocusChanged { inputFieldModel.onFocusChange(it.isFocused, inputFieldModel.tag) },
            enabled = enabled && inputFieldModel.isEnabled,
            label = inputFieldModel.title?.let { { Text(it) } },
            placeholder = inputFieldModel.hint?.let { { Text(it) } },
            supportingText = supportingText?.let { { Text(it) } },
            isError = inputFieldModel.errorText != null,
            visualTransformation = inputFieldModel.visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = if (keyboardActions == KeyboardActions.Default && nextFocusRequester != null)
                KeyboardActions(onNext = { nextFocusRequester.requestFocus() }) else keyboardActions,
            singleLine = true,
        )
        // The first commit's suggestion rows (src/app/ui/components/DropdownMenuContent.kt, each tap through its
        // StringCallbackAction): a picked suggestion becomes the value and the suggestions close (a select field's options)
        DropdownMenuContent(inputFieldModel.suggestions) { suggestion ->
            inputFieldModel.onValueChange(suggestion, inputFieldModel.tag)
            inputFieldModel.onDismissSuggestions()
        }
    }
}
