/*
 * Compose UI for the custom fields bottom sheet. CustomFieldsScreen observes the view model's
 * LiveData, CustomFieldsContent decides whether a list is drawn, and CustomFieldsList lays out one
 * row per field. Each row goes through CustomFieldsItemRenderer to TextFieldItem or
 * SelectFieldItem, and all rows share the requester list built in CustomFieldsList.
 */
package app.customfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.ui.components.BottomSheet
import app.ui.components.FormInputTextField
import ui.model.ToolbarModel as CardContent
import ui.model.CustomFieldModel
import ui.model.SelectFieldModel
import ui.model.TextFieldModel

/**
 * Draws a text custom field with a Next IME action, passing on its own and the next field's focus
 * requesters and the model's suggestions.
 */
@Composable
fun TextFieldItem(
    modifier: Modifier = Modifier,
    model: TextFieldModel,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester?
) {
    app.ui.components.FormInputContainer(
        modifier = modifier,
        enabled = true,
        inputFieldModel = model.inputField,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions.Default,
        focusRequester = focusRequester,
        nextFocusRequester = nextFocusRequester,
        suggestions = model.inputField.suggestions
    )
}

/**
 * Works like TextFieldItem but goes through FormInputTextField, which is given no suggestions.
 */
@Composable
fun SelectFieldItem(
    modifier: Modifier = Modifier,
    model: SelectFieldModel,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester?
) {
    FormInputTextField(
        modifier = modifier,
        enabled = true,
        inputFieldModel = model.inputField,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions.Default,
        focusRequester = focusRequester,
        nextFocusRequester = nextFocusRequester
    )
}

/**
 * Turns each LiveData into Compose state, so a new value from any of them recomposes the sheet
 * with plain values.
 */
@Composable
fun CustomFieldsScreen(
    viewModel: CustomFieldsViewModel
) {
    val isVisible = viewModel.isVisibleFlow.observeAsState(false)
    val isEnabled = viewModel.isEnabledFlow.observeAsState(false)
    val isReadOnly = viewModel.isReadOnlyFlow.observeAsState(false)
    // An empty CardContent is shown until the view model posts real card content.
    val mutableCardContent = viewModel.customFieldCardContent.observeAsState(CardContent())
    val customFieldsFlow =
        viewModel.customFieldsLiveData.observeAsState(emptyList())
    PassengerAppTheme(false) {
        CustomFieldsContent(
            isVisible = isVisible.value,
            isEnabled = isEnabled.value,
            isReadOnly = isReadOnly.value,
            mutableCardContent = mutableCardContent.value,
            customFieldsFlow = customFieldsFlow.value
        )
    }
}

@Composable
internal fun CustomFieldsContent(
    isVisible: Boolean,
    isEnabled: Boolean,
    isReadOnly: Boolean,
    mutableCardContent: CardContent,
    customFieldsFlow: List<CustomFieldModel>?
) {
    BottomSheet(
        enabled = isVisible,
        required = isEnabled,
        readOnly = isReadOnly,
        cardContent = mutableCardContent
    ) {
        // A null list still draws the sheet but with no rows, because return@BottomSheet leaves
        // only the content lambda.
        CustomFieldsList(customFieldsFlow ?: return@BottomSheet)
    }
}

@Composable
private fun CustomFieldsList(customFieldsFlow: List<CustomFieldModel>) {
    // One focus requester per field, so each field can hand focus to the next one.
    val fieldEntries = ArrayList<FocusRequester>()
    for (i in customFieldsFlow.indices) {
        // Each remember keeps its requester across recompositions by call position, so a given
        // field index keeps the same requester.
        fieldEntries.add(remember { FocusRequester() })
    }
    LazyColumn(
        modifier = Modifier
            .padding(start = Dimens.contentPadding, end = Dimens.contentPadding, bottom = Dimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.fieldSpacing)
    ) {
        items(
            count = customFieldsFlow.size,
            contentType = CustomFieldsKeyLambda(customFieldsFlow),
            itemContent = { CustomFieldsItemRenderer(customFieldsFlow, fieldEntries)(this, it) }
        )
    }
}
