/*
 * Wraps FormInputTextField with a form-level enabled flag. The second argument is true only when
 * both enabled and state.isEnabled are true, so a disabled form overrides an enabled field model.
 * The model and both focus requesters are passed on unchanged. The JvmName sets the JVM class name
 * of this file's functions to FormInputFieldPlainKt.
 */
@file:JvmName("FormInputFieldPlainKt")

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

/** A typed-in field under its label, with its error text (or hint) under it: the first commit's [FormInputTextField]. */
@Composable
fun FormInputField(
    modifier: Modifier,
    enabled: Boolean,
    state: InputFieldModel,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester?,
) {
    // For example, enabled false with state.isEnabled true gives false, and enabled true with
    // state.isEnabled false also gives false.
    FormInputTextField(
        modifier,
        enabled && state.isEnabled,
        state,
        focusRequester = focusRequester,
        nextFocusRequester = nextFocusRequester,
    )
}
