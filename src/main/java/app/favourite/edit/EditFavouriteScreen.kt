/*
 * Renders the edit-favourite bottom sheet: a toolbar, a name input, an address select field and a
 * save button. EditFavouriteScreen reads the toolbar and button models from the view model's
 * LiveData and the two field models from its Compose state. It passes them through
 * EditFavouriteScaffold into EditFavouriteContent, which lays them out in a padded column.
 */
package app.favourite.edit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import composables.BottomSheetLayout
import app.ui.components.FormInputField
import composables.FormSelectField
import composables.PrimaryButton
import app.theme.Dimens
import theme.LocalColorScheme
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel

@Composable
private fun EditFavouriteScaffold(
    toolbarModel: ToolbarModel,
    nameField: InputFieldModel,
    addressField: InputFieldModel,
    saveButton: PrimaryButtonModel
) {
    // The sheet is not full screen, does not scroll and uses a squared toolbar, so the content
    // must fit the sheet's visible height.
    BottomSheetLayout(
        toolbar = toolbarModel,
        isFullScreen = false,
        isToolbarSquared = true,
        isScrollable = false,
        content = {
            EditFavouriteContent(
                nameField = nameField,
                addressField = addressField,
                saveButton = saveButton

            )
        }
    )
}

@Composable
fun EditFavouriteScreen(viewModel: EditFavouriteViewModel) {
    // Until screenState emits, an empty ToolbarModel is shown.
    val tab by viewModel.screenState.observeAsState(ToolbarModel())

    // Until formState emits, the button has an empty title and a click that does nothing.
    val formState by viewModel.formState.observeAsState(
        PrimaryButtonModel(
            title = "",
            onClick = {}
        )
    )

    // Reading nameState and addressState through .value during composition subscribes this screen
    // to them, so any field update recomposes it.
    EditFavouriteScaffold(
        toolbarModel = tab,
        nameField = viewModel.nameState.value,
        addressField = viewModel.addressState.value,
        saveButton = formState
    )
}

@Composable
private fun EditFavouriteContent(
    nameField: InputFieldModel,
    addressField: InputFieldModel,
    saveButton: PrimaryButtonModel

) {
    // Padding is applied on the sides and bottom only, which leaves the top edge directly under
    // the toolbar.
    Column(
        modifier = Modifier
            .padding(start = Dimens.screenPadding, end = Dimens.screenPadding, bottom = Dimens.screenPadding)
    ) {

        FormInputField(
            Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.fieldSpacing),
            true,
            nameField,
            focusRequester = androidx.compose.ui.focus.FocusRequester(),
            nextFocusRequester = androidx.compose.ui.focus.FocusRequester()
        )

        FormSelectField(
            Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.fieldSpacing),
            true,
            addressField
        )

        // Together with the select field's bottom padding, this puts two fieldSpacing gaps between
        // the address field and the button.
        Spacer(modifier = Modifier.height(Dimens.fieldSpacing))

        // The button uses the current colour scheme's accent as its background with white text,
        // whatever the theme.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth(),
            buttonModel = saveButton,
            backgroundColor = LocalColorScheme.current.accent,
            textColor = Color.White
        )
    }

}
