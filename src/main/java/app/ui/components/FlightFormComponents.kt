package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import ui.model.InputFieldModel
import ui.model.ToolbarModel

/**
 * A sheet (the flight info form, CaltaRixScreenKt): the toolbar's navigation icon, its title and subtitle when [showTitle], its action
 * (the text action at the title's end) when it has one, a divider under them when [showDivider], then [content].
 */
@Composable
fun BottomSheet(
    content: @Composable () -> Unit,
    showTitle: Boolean,
    showSelectAll: Boolean,
    showDivider: Boolean,
    toolbarModel: ToolbarModel,
) {
    Column(Modifier.fillMaxWidth()) {
        ToolbarNavigationIcon(toolbarModel.toolbarNavigationIconModel, app.theme.Dimens.dimen21.dp)
        // the toolbar's action (the flight sheet's Skip, which the first commit passes with showSelectAll false) shows whenever it has one
        if (showTitle || showSelectAll || toolbarModel.toolbarAction != null) SheetTitleRow(Modifier, toolbarModel, showTitle, showAction = true, actionEnabled = true)
        if (showDivider) HorizontalDivider()
        content()
    }
}

/** A sheet's title and subtitle from [toolbarModel] when [showTitle], and its text action at the end when [showAction]. */
@Composable
internal fun SheetTitleRow(modifier: Modifier, toolbarModel: ToolbarModel, showTitle: Boolean, showAction: Boolean, actionEnabled: Boolean) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            if (showTitle) {
                toolbarModel.title?.let { Text(it, style = MaterialTheme.typography.titleLarge) }
                toolbarModel.subtitle?.let { Text(it) }
            }
        }
        toolbarModel.toolbarAction?.takeIf { showAction }?.let { action ->
            TextButton(onClick = action.onClick, enabled = actionEnabled && action.enabled) { Text(action.text) }
        }
    }
}

/**
 * An editable form field for [inputFieldModel] (its value, hint, error), shown while [isVisible]: typing and focus go
 * to the model's handlers with its tag (the typing through the first commit's TextOrFocusHandler, kind 0), and the
 * keyboard's next action moves the focus to [nextFocusRequester].
 */
@Composable
fun FormInputContainer(
    modifier: Modifier,
    isVisible: Boolean,
    inputFieldModel: InputFieldModel,
    keyboardOptions: KeyboardOptions,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester?,
) {
    if (!isVisible) return
    OutlinedTextField(
        value = inputFieldModel.value.orEmpty(),
        onValueChange = TextOrFocusHandler(0, inputFieldModel.onValueChange, inputFieldModel)::invoke,
        modifier = modifier.fillMaxWidth().focusRequester(focusRequester)
            .onFocusChanged { inputFieldModel.onFocusChange(it.isFocused, inputFieldModel.tag) },
        enabled = inputFieldModel.isEnabled,
        label = inputFieldModel.hint?.let { { Text(it) } },
        supportingText = inputFieldModel.errorText?.let { { Text(it) } },
        isError = inputFieldModel.errorText != null,
        visualTransformation = inputFieldModel.visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(onNext = { nextFocusRequester?.requestFocus() }),
        singleLine = true,
    )
}
