/*
 * Form fields built with Compose, each driven by an InputFieldModel that supplies text,
 * placeholder, title, hint, error and callbacks. FormInputLabel puts an uppercased title above any
 * content and the error or hint text below it, and the other three composables place their bodies
 * inside it. FormInputContainer and FormInputTextField render an editable field through
 * FormInputTextFieldContainer, joining it to a FocusRequester and an optional next focus target.
 * FormInputHeader shows the value as a flat button instead. While the model's isFocused is true,
 * focus is requested from code: at once in the container, and one frame later in the text field.
 */
@file:JvmName("FormInputFieldKt")

package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.Dimens
import app.ui.model.IconModel
import ui.model.InputFieldModel
import kotlinx.coroutines.android.awaitFrame

@Composable
fun FormInputContainer(
    modifier: Modifier,
    enabled: Boolean,
    state: InputFieldModel,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester?,
    onClick: () -> Unit
) {
    val text = state.text
    // True only for a non-null, non-empty errorText. FormInputLabel checks errorText against null
    // only, so an empty string gives no error styling here but still takes the hint's place below
    // the field.
    val hasError = state.errorText.isNullOrEmpty()
        .not()
    val onValueChange = state.onValueChange
    val onClear = state.onClear
    val placeholder = state.placeholder
    FormInputLabel(
        modifier = modifier,
        state = state
    ) {
        // onValueChange gets the model as well as the new text, so the handler can build the
        // updated state. The focus modifier calls onClick each time the field gains focus, and
        // that includes focus requested from code.
        FormInputTextFieldContainer(
            value = text ?: "",
            placeholderText = placeholder ?: "",
            onValueChange = { onValueChange(it, state) },
            modifier = Modifier
                .focusRequester(focusRequester)
                .focusProperties { nextFocusRequester?.let { next = it } }
                .onFocusChanged { if (it.isFocused) onClick() },
            onClear = onClear,
            enabled = enabled,
            isError = hasError,
            visualTransformation = state.visualTransformation,
            focusRequester = focusRequester,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            textFieldConfig = state.textFieldConfig
        )
    }

    // The Unit key runs the effect once per stay in composition. If isFocused turns false and then
    // true again, the effect leaves and re-enters, so focus is requested again.
    if (state.isFocused) {
        DisposableEffect(Unit) {
            focusRequester.requestFocus()
            onDispose { }
        }
    }
}

@Composable
fun FormInputHeader(
    modifier: Modifier,
    enabled: Boolean,
    state: InputFieldModel,
    icon: IconModel? = null
) {
    val text = state.text
    val placeholder = state.placeholder
    FormInputLabel(
        modifier = modifier,
        state = state
    ) {
        Row {
            // With no click action in the model, the button is disabled and its onClick is a
            // no-op.
            val onClick = state.onClick
            // The whole field acts as a button; it is disabled when the model has no click action
            Button(
                onClick = onClick ?: {},
                modifier = Modifier.weight(1f),
                enabled = onClick != null,
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                shape = RoundedCornerShape(Dimens.cornerRadius),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                contentPadding = PaddingValues(0.dp)
            ) {
                // Shows the text, else the placeholder, else an empty string.
                Text(text = text ?: placeholder ?: "")
            }
            // An icon whose onClick is null still gets an enabled IconButton, but tapping it does
            // nothing.
            if (icon != null) {
                IconButton(
                    onClick = icon.onClick ?: {},
                    modifier = Modifier
                        .widthIn(min = Dimens.iconButtonMinSize)
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = Dimens.iconButtonPadding)
                ) {
                    Icon(painter = painterResource(icon.iconRes), contentDescription = null)
                }
            }
        }
    }
}

// Label above the content, error text (or hint) below it
@Composable
fun FormInputLabel(
    modifier: Modifier,
    state: InputFieldModel,
    content: @Composable () -> Unit
) {
    val label = state.title
    Column(modifier = modifier) {
        // With no title the label row is left out entirely, so the content moves to the top of the
        // column.
        if (label != null) {
            Text(
                text = label.uppercase(),
                modifier = Modifier.padding(bottom = dimensionResource(2131100478)),
                color = AppTheme.colors.labelText,
                style = AppTheme.typography.caption1
            )
        }
        content()
        val hint = state.hint
        val errorText = state.errorText
        // The error text wins over the hint. For example, errorText "Required" with hint
        // "Optional" shows "Required" in the error colour, and a null errorText shows "Optional"
        // in the hint colour.
        if (errorText != null || hint != null) {
            Text(
                text = errorText ?: hint ?: "",
                modifier = Modifier.padding(top = dimensionResource(2131100476)),
                color = if (errorText != null) AppTheme.colors.error else AppTheme.colors.hint,
                style = AppTheme.typography.caption2
            )
        }
    }
}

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
    // Same rule as in FormInputContainer: an empty errorText counts as no error for the field's
    // styling.
    val hasError = !state.errorText.isNullOrEmpty()
    FormInputLabel(
        modifier = modifier.testTag("FormInputTextField"),
        state = state
    ) {
        Row {
            val onClear = state.onClear
            // Unlike FormInputContainer, focus changes go to the model's onFocusChanged rather
            // than to a click callback. The field takes the row's remaining width, and an icon, if
            // present, sits after it.
            FormInputTextFieldContainer(
                value = state.text ?: "",
                placeholderText = state.placeholder ?: "",
                onValueChange = { state.onValueChange(it, state) },
                modifier = Modifier
                    .testTag("PassengerTextField-" + state.placeholder)
                    .weight(1f)
                    .focusRequester(focusRequester)
                    .focusProperties { nextFocusRequester?.let { next = it } }
                    .onFocusChanged { state.onFocusChanged(it) },
                onClear = if (onClear != null) {
                    {
                        // Focus is requested before clearing, so the field keeps focus after its
                        // content is emptied. When the model has no onClear, null is passed and no
                        // clear action is set up.
                        focusRequester.requestFocus()
                        onClear()
                    }
                } else null,
                enabled = enabled,
                isError = hasError,
                visualTransformation = state.visualTransformation,
                focusRequester = focusRequester,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                textFieldConfig = state.textFieldConfig
            )
            if (icon != null) {
                IconButton(
                    onClick = icon.onClick ?: {},
                    modifier = Modifier
                        .testTag("IconButton-" + icon.id)
                        .widthIn(min = Dimens.iconButtonMinSize)
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = Dimens.iconButtonPadding)
                ) {
                    Icon(painter = painterResource(icon.iconRes), contentDescription = null)
                }
            }
        }
    }
    if (state.isFocused) {
        LaunchedEffect(Unit) {
            // Waiting one frame lets the focusRequester modifier attach to the laid-out field
            // before requestFocus runs. Without the wait, the call could throw
            // IllegalStateException on first composition.
            awaitFrame()
            try {
                focusRequester.requestFocus()
            } catch (e: IllegalStateException) {
                // focus target is not attached yet
            }
        }
    }
}
