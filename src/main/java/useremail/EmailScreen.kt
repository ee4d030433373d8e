/*
 * Renders the email form inside a bottom sheet from the state held by EmailViewModel. EmailScreen
 * reads the view model's LiveData and Compose state and passes them as plain values to EmailForm.
 * EmailForm lays out, in one column, the input field, an optional alert, the optional resend
 * button and the save button. Clicks go back to the view model through the onClick lambdas carried
 * inside the field and button models, so the screen keeps no state of its own.
 */
package useremail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import composables.BottomSheet
import composables.FormInputTextField
import composables.LoadingPrimaryButton
import composables.MessageBannerForModel
import composables.PrimaryButton
import ui.model.AlertModel
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.theme.TypographyStyles

@Composable
internal fun EmailScreen(viewModel: EmailViewModel) {
    // The LiveData values need an initial until the first value is delivered, so each
    // observeAsState gets one: not empty, not loading, a default toolbar, and button models with
    // an empty title and a click that does nothing.
    val isEmpty by viewModel.isEmptyLive.observeAsState(initial = false)
    val isLoading by viewModel.isLoadingLive.observeAsState(false)
    val dialogData by viewModel.dialogData.observeAsState(initial = ToolbarModel())
    // screenState and alertState are Compose MutableState read by delegation, so an assignment in
    // the view model recomposes this screen without going through LiveData.
    val screenState by viewModel.screenState
    val alertState by viewModel.alertState
    val resendButton by viewModel.resendButton.observeAsState(initial = PrimaryButtonModel("") {})
    val saveButton by viewModel.saveButton.observeAsState(initial = PrimaryButtonModel("") {})

    PassengerAppTheme(false) {
        EmailForm(
            isEmpty,
            isLoading,
            dialogData,
            screenState,
            alertState,
            resendButton,
            saveButton
        )
    }
}

@Composable
private fun EmailForm(
    isEmpty: Boolean,
    isLoading: Boolean,
    toolbar: ToolbarModel,
    inputField: InputFieldModel,
    alert: AlertModel?,
    resendButton: PrimaryButtonModel,
    saveButton: PrimaryButtonModel,
) {
    // The loading flag, the empty flag and the toolbar go to BottomSheet unchanged, and
    // isFullHeight false lets the sheet fit its content.
    BottomSheet(
        isFullHeight = false,
        isLoading = isLoading,
        isEmpty = isEmpty,
        toolbar = toolbar
    ) {
        Column {
            FormInputTextField(
                modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                darkTheme = true,
                inputField = inputField,
                focusRequester = FocusRequester(),
            )
            // The alert block is drawn only while the view model has set an alert, and it ends
            // with a section spacer that keeps it apart from the buttons below.
            if (alert != null) {
                if (resendButton.isVisible || alert.cell.title == null) { // an error (no title) shows in full
                    Spacer(Modifier.height(Dimens.sectionSpacing))
                    // The full banner covers the unverified alert and the resend results, which
                    // appear while resend is visible, and also errors; maxLines Int.MAX_VALUE
                    // keeps long messages from being cut off.
                    MessageBannerForModel(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Dimens.contentPadding),
                        alertModel = alert,
                        maxLines = Int.MAX_VALUE,
                        backgroundColor = Color.Unspecified,
                        showCloseButton = false
                    )
                } else {
                    // Once the resend button is hidden, only the alert title is shown next to an info icon
                    alert.cell.title?.let {
                        // Reached for the verified case, where the view model hides resend and
                        // sets an Info alert with a title, which is drawn as a single
                        // icon-and-text row.
                        Spacer(Modifier.height(Dimens.itemSpacing))
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(horizontal = Dimens.contentPadding)
                        ) {
                            // A null contentDescription marks the icon as decorative, so the text
                            // beside it carries the meaning for accessibility.
                            Image(
                                painter = painterResource(R.drawable.fd_info),
                                contentDescription = null
                            )
                            Text(
                                text = it,
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .padding(start = Dimens.spacingMedium),
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }
                Spacer(Modifier.height(Dimens.sectionSpacing))
            }
            // Follows the model's isVisible flag, which the view model clears once the email is
            // reported as verified.
            if (resendButton.isVisible) {
                LoadingPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.contentPadding),
                    buttonModel = resendButton
                )
                Spacer(Modifier.height(Dimens.sectionSpacing))
            }
            // The save button is always drawn here; whether it can be pressed comes from
            // saveButton.isEnabled, which EmailViewModel.updateEmail sets.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.contentPadding),
                buttonModel = saveButton
            )
        }
    }
}
