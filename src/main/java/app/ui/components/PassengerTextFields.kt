/*
 * Three composables that wrap text fields, each passing its arguments on to the field below with a
 * few adjustments. TextForm and TextField draw the Material (androidx.compose.material) TextField.
 * TextFieldWithAutocomplete hands its arguments to AutocompleteTextField under that function's
 * parameter names. The functions share no state, and they can be called in any order. The JvmName
 * annotation makes Java callers see these functions on a class named PassengerTextFields.
 */
@file:JvmName("PassengerTextFields")

package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.material.TextField as MaterialTextField

/** A form's text field under its label, with its placeholder while it is empty (restarted by TextFieldAdapter). */
@Composable
fun TextForm(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    placeholder: String? = null,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // The label is always drawn. The placeholder is wrapped in a composable lambda only when it is
    // non-null, so a null placeholder passes null and the field gets no placeholder slot. The
    // keyboard options, keyboard actions and visual transformation reach the field unchanged.
    MaterialTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        label = { Text(label) },
        placeholder = placeholder?.let { { Text(it) } },
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
    )
}

/**
 * A text field under its label in the given text colour, with its trailing icon, focused through its requester;
 * tapping it calls onClick (restarted by OutlinedTextFieldAdapter).
 */
@Composable
@JvmName("TextField")
fun TextField(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isError: Boolean = false,
    singleLine: Boolean = true,
    trailingIcon: (@Composable () -> Unit)? = null,
    textColor: Color = Color.Unspecified,
    requester: FocusRequester = FocusRequester(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // The focus requester and the click handler are chained after the caller's modifier, in that
    // order. The default requester is a new FocusRequester built on every call and never
    // remembered, so a caller that wants to move focus into the field must pass its own. Only the
    // text colour is set through textFieldColors; every other colour keeps that function's
    // defaults.
    MaterialTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.focusRequester(requester).clickable(onClick = onClick),
        enabled = enabled,
        readOnly = readOnly,
        label = { Text(label) },
        trailingIcon = trailingIcon,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        colors = TextFieldDefaults.textFieldColors(textColor = textColor),
    )
}

/** A text field with its suggestions below it (the autocomplete field; restarted by TextFieldAdapterWithList). */
@Composable
fun TextFieldWithAutocomplete(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    suggestions: List<String>,
    modifier: Modifier,
    onClick: () -> Unit,
    fieldModifier: Modifier,
    enabled: Boolean,
    readOnly: Boolean,
    isError: Boolean,
    requester: FocusRequester,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    onDismiss: () -> Unit,
) {
    // Read-only collapses into disabled here. For example, enabled = true with readOnly = true
    // passes enabled = false. The label goes to the field as its hint, onClick becomes the
    // trailing icon's click, and the field is always single-line.
    AutocompleteTextField(
        value = value,
        hint = label,
        onValueChange = onValueChange,
        suggestions = suggestions,
        modifier = modifier,
        onTrailingIconClick = onClick,
        textFieldModifier = fieldModifier,
        singleLine = true,
        isError = isError,
        enabled = enabled && !readOnly,
        focusRequester = requester,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        onDismissRequest = onDismiss,
    )
}
