/*
 * Draws the favourite confirmation bottom sheet from a RendaTixViewModel's LiveData.
 * RendaTixScreen turns each LiveData into Compose state and passes the values and the view-model
 * callbacks to FavouriteConfirmationCard, which keeps the label being edited as local state. Each
 * keystroke is reported through onTextChanged. The toolbar's save action hides the keyboard and
 * hands the current label to onLabelChanged, and the navigation icon calls onConfirm. While the
 * view model's isEnabled is true, a service error container is drawn in addition to the card.
 */
package rendatix

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.belronex.passengerapp.R
import app.ui.components.BottomSheet
import components.OutlinedTextField
import errors.ServiceRequestErrorContainer
import theme.AppTheme
import app.theme.Dimens
import app.theme.PassengerAppTheme
import ui.model.ToolbarModel
import toolbaritem.ToolbarIcon
import toolbaritem.ToolbarTextAction

@Composable
fun RendaTixScreen(viewModel: RendaTixViewModel) {
    val isRefreshing by viewModel.isRefreshingLive.observeAsState(false)
    val isLoading by viewModel.isLoadingLive.observeAsState(false)
    val isEmpty by viewModel.isEmptyLive.observeAsState(false)
    val addressDescription by viewModel.addressDescription.observeAsState("")
    // This is the view model's own isLoading flag, separate from isLoadingLive; the card passes it
    // to the save action.
    val isLoadingPage by viewModel.isLoading.observeAsState(false)
    // The true default applies only until the LiveData delivers, and the view model starts this
    // flag at false.
    val isConfirmVisible by viewModel.isConfirmVisible.observeAsState(true)
    val durationText by viewModel.durationText.observeAsState()
    val subtitleText by viewModel.subtitleText.observeAsState("")
    val titleText by viewModel.titleText.observeAsState("")
    val isCustomFavourite by viewModel.isCustomFavourite.observeAsState(true)
    // The view model posts isEnabled true only after a save that did not succeed, which is why it
    // is read here as the service error flag.
    val isServiceError by viewModel.isEnabled.observeAsState(false)

    PassengerAppTheme(darkTheme = false) {

        // The error container is drawn as well as the card, not in place of it; both of its
        // buttons call back into the view model.
        if (isServiceError) {
            ServiceRequestErrorContainer(
                null,
                stringResource(R.string.bottom_sheet_label_service_error),
                null,
                viewModel::onServiceErrorConfirm,
                viewModel::onServiceErrorCancel,
            )
        }

        FavouriteConfirmationCard(
            title = titleText,
            isRefreshing = isRefreshing,
            isLoading = isLoading,
            isEmpty = isEmpty,
            isCustomFavourite = isCustomFavourite,
            isLoadingPage = isLoadingPage,
            subtitle = subtitleText,
            address = addressDescription,
            isConfirmVisible = isConfirmVisible,
            durationText = durationText,
            onConfirm = viewModel::onConfirmTap,
            onTextChanged = viewModel::onCustomTextChanged,
            onLabelChanged = viewModel::onLabelChanged
        )
    }
}

@Composable
fun FavouriteConfirmationCard(
    title: String,
    isRefreshing: Boolean,
    isLoading: Boolean,
    isEmpty: Boolean,
    isCustomFavourite: Boolean,
    isLoadingPage: Boolean,
    subtitle: String,
    address: String?,
    isConfirmVisible: Boolean,
    durationText: String?,
    onConfirm: () -> Unit,
    onTextChanged: (String) -> Unit,
    onLabelChanged: (String) -> Unit
) {
    // Label being edited; starts again from the suggested label whenever it changes.
    val label = remember(subtitle) { mutableStateOf(subtitle) }
    // This is nullable when no controller is available, so the save click uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The navigation icon does not save: it calls onConfirm, which the view model turns into a
    // dismissal.
    val navigationIcon = ToolbarIcon(2131165462, onClick = onConfirm)
    // The click reads label.value when it happens, so it sends whatever is in the field at that
    // moment, including an untouched suggested subtitle.
    val saveAction = ToolbarTextAction(
        stringResource(2131951967),
        {
            keyboardController?.hide()
            onLabelChanged(label.value)
        },
        isLoadingPage,
    )

    // The three status flags go straight to the sheet, and the toolbar model combines the title,
    // the navigation icon and the save action.
    BottomSheet(
        isRefreshing = isRefreshing,
        isLoading = isLoading,
        isEmpty = isEmpty,
        toolbarModel = ToolbarModel(title, toolbarNavigationIconModel = navigationIcon, toolbarAction = saveAction),
    ) {
        Column(
            modifier = Modifier.padding(Dimens.PaddingLarge),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(2131165465),
                contentDescription = "",
                modifier = Modifier.size(Dimens.iconSizeLarge),
                tint = AppTheme.colors.iconTint,
            )
            Spacer(Modifier.height(Dimens.spacingLarge))
            // RendaTixScreen starts this value as an empty string, so empty text is drawn until a
            // description is posted; the text is skipped only when the value is null.
            if (address != null) {
                Text(
                    text = address,
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body,
                )
            }
            Spacer(Modifier.height(Dimens.spacingMedium))
            // Typing updates the local label and notifies the view model, which clears the error
            // flag. The clear button only resets the local label and does not notify. The error
            // look follows isConfirmVisible, and isCustomFavourite is passed as the enabled flag.
            OutlinedTextField(
                value = label.value,
                label = stringResource(2131951899),
                onValueChange = {
                    label.value = it
                    onTextChanged(it)
                },
                onClearClick = { label.value = "" },
                isError = isConfirmVisible,
                isEnabled = isCustomFavourite,
            )
            // The visible condition does not smart-cast durationText inside the content lambda,
            // and the content can still be composed while it animates out, so null is checked
            // again.
            AnimatedVisibility(visible = isConfirmVisible && durationText != null) {
                if (durationText != null) {
                    Text(
                        text = durationText,
                        color = Color.Red,
                    )
                }
            }
        }
    }
}
