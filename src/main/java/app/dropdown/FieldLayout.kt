@file:JvmName("FieldLayout")

package app.dropdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp

/**
 * Box [index] of a one-time code field, showing its digit [text] (else the placeholder [label]); what is typed goes into
 * the code through [TextSubmitHandler], which moves the focus on.
 */
@Composable
fun showText(
    text: String,
    enabled: Boolean,
    textStyle: TextStyle,
    model: TextFieldModel,
    index: Int,
    focusManager: FocusManager,
    modifier: Modifier,
    readOnly: Boolean,
    validation: FieldValidation,
    label: String,
) {
    OutlinedTextField(
        value = TextFieldValue(text, TextRange(text.length)),
        onValueChange = { TextSubmitHandler(text, model, index, focusManager).invoke(it) },
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        placeholder = { Text(text = label, color = validation.placeholder) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    )
}

/**
 * A one-time code field: a row of the [model]'s boxes in [shape], [width] apart and [height] apart in the middle, the first
 * one focused by [focusRequester]; each box is [showText].
 */
@Composable
@JvmName("showPassword")
fun showPassword(
    enabled: Boolean,
    model: TextFieldModel,
    modifier: Modifier = Modifier,
    shape: Shape,
    textStyle: TextStyle,
    width: Dp,
    height: Dp,
    label: String,
    validation: FieldValidation,
    focusRequester: FocusRequester,
) {
    val focusManager = LocalFocusManager.current
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(width)) {
        for (index in 0 until model.length) {
            if (index == model.length / 2) Spacer(Modifier.width(height))
            showText(
                text = model.formatter.code.getOrNull(index)?.toString() ?: "",
                enabled = enabled,
                textStyle = textStyle,
                model = model,
                index = index,
                focusManager = focusManager,
                modifier = (if (index == 0) Modifier.focusRequester(focusRequester) else Modifier).weight(1f),
                readOnly = false,
                validation = validation,
                label = label,
            )
        }
    }
}
