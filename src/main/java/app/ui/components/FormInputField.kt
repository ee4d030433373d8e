package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import app.ui.model.IconModel
import ui.model.InputFieldModel

/** A typed-in field with its error text under it. */
@Composable
fun FormInputField(
    modifier: Modifier,
    enabled: Boolean,
    state: InputFieldModel,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester?,
) {
    Column(modifier) {
        composables.FormInputTextField(Modifier, false, state.copy(isEnabled = enabled && state.isEnabled), focusRequester)
        state.errorText?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}

/**
 * A field that is tapped rather than typed in (SearchFieldLambda restarts it): its title above, its value (or its
 * hint) as a button that runs the model's click action, an optional icon button, and its error text under it.
 */
@Composable
fun FormInputHeader(
    modifier: Modifier,
    enabled: Boolean,
    state: InputFieldModel,
    icon: IconModel? = null,
) {
    Column(modifier) {
        state.title?.let { Text(it) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            val onClick = state.onClick
            TextButton(onClick = { onClick?.invoke() }, modifier = Modifier.weight(1f), enabled = enabled && onClick != null) {
                Text(state.value ?: state.hint ?: "")
            }
            if (icon != null) {
                IconButton(onClick = { icon.onClick?.invoke() }) {
                    Icon(painterResource(icon.resourceId), icon.contentDescription)
                }
            }
        }
        state.errorText?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}

/**
 * A typed-in field with an optional icon button at its end (FormLambda restarts it, for FormInputFieldKt.kt): the
 * field as the custom fields' form draws it (title, value or hint, error, typing and focus handed to the model).
 */
@Composable
fun FormInputTextField(
    modifier: Modifier,
    enabled: Boolean,
    state: InputFieldModel,
    icon: IconModel? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester? = null,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        FormInputTextField(Modifier.weight(1f), enabled, state, keyboardOptions, keyboardActions, focusRequester, nextFocusRequester)
        if (icon != null) {
            IconButton(onClick = { icon.onClick?.invoke() }) {
                Icon(painterResource(icon.resourceId), icon.contentDescription)
            }
        }
    }
}

/**
 * A typed-in field that runs [onClick] when it gains the focus (CheckoutFormLambda restarts it, for
 * FormInputFieldKt.kt's container).
 */
@Composable
fun FormInputContainer(
    modifier: Modifier,
    enabled: Boolean,
    state: InputFieldModel,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester?,
    onClick: () -> Unit,
) {
    FormInputTextField(
        modifier.onFocusChanged { if (it.isFocused) onClick() },
        enabled, state, keyboardOptions, keyboardActions, focusRequester, nextFocusRequester,
    )
}
