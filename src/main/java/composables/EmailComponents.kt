/*
 * Adapts the app's shared components and Material 3 fields to the parameter lists the e-mail
 * screen calls with. Some composables forward to app.ui.components with fixed values. Others draw
 * straight from an InputFieldModel or AlertModel.
 */
package composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.model.AlertModel
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.Severity
import ui.model.ToolbarModel

// The sheet, text field, banner and buttons in the forms that the e-mail screen calls them.

@Composable
fun BottomSheet(
    isFullHeight: Boolean,
    isLoading: Boolean,
    isEmpty: Boolean,
    toolbar: ToolbarModel,
    content: @Composable () -> Unit,
) = app.ui.components.BottomSheet(false, isLoading, isEmpty, toolbar, content)

/** An editable field: each change goes to the model's onValueChange. */
@Composable
fun FormInputTextField(modifier: Modifier, darkTheme: Boolean, inputField: InputFieldModel, focusRequester: FocusRequester) {
    // Each keystroke goes to the model together with the model's tag. The shown text changes only
    // when the model's value changes, and a null value shows as empty. The error outline appears
    // whenever errorText is non-null.
    OutlinedTextField(
        value = inputField.value.orEmpty(),
        onValueChange = { inputField.onValueChange(it, inputField.tag) },
        modifier = modifier.focusRequester(focusRequester),
        enabled = inputField.isEnabled,
        label = inputField.title?.let { { Text(it) } },
        placeholder = inputField.hint?.let { { Text(it) } },
        isError = inputField.errorText != null,
    )
}

/** A banner with the alert's title and text, red for an error. */
@Composable
fun MessageBannerForModel(
    modifier: Modifier,
    alertModel: AlertModel,
    maxLines: Int,
    backgroundColor: Color,
    showCloseButton: Boolean,
) {
    // Error alerts use the theme's error container colour instead of backgroundColor. Every other
    // severity uses the colour passed in.
    val color = if (alertModel.severity == Severity.Error) MaterialTheme.colorScheme.errorContainer else backgroundColor
    // The background is applied before the padding, so the colour also fills the 8 dp inset.
    Column(modifier.background(color).padding(8.dp)) {
        // A missing title or subtitle is skipped, not drawn empty. Each line is capped at
        // maxLines.
        alertModel.cell.title?.let { Text(it, maxLines = maxLines) }
        alertModel.cell.subtitle?.let { Text(it, maxLines = maxLines) }
    }
}

/**
 * The favourite form passes its textColor and backgroundColor in these two positions, so here the
 * text takes the primary colour and the background stays transparent.
 */
@Composable
fun LoadingPrimaryButton(modifier: Modifier, buttonModel: PrimaryButtonModel) =
    app.ui.components.LoadingPrimaryButton(modifier, buttonModel, MaterialTheme.colorScheme.primary, Color.Transparent)

/**
 * Unlike LoadingPrimaryButton above, this passes no colours and leaves them to the shared
 * component.
 */
@Composable
fun PrimaryButton(modifier: Modifier, buttonModel: PrimaryButtonModel) = app.ui.components.PrimaryButton(modifier, buttonModel)
