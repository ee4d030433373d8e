/*
 * Compose screen for the user profile. It observes the view model's LiveData streams and passes
 * their values to a stateless content composable. The Done and delete buttons are routed back to
 * the view model. The content shows the profile fields as compact headers in a scrollable column
 * inside a BottomSheet, followed by the two buttons.
 */
package app.userprofile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.BottomSheet
import app.ui.components.FormInputHeader
import app.ui.components.LoadingPrimaryButton
import app.ui.components.PrimaryButton
import app.theme.Dimens
import app.theme.PassengerAppTheme
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel
import androidx.compose.ui.res.stringResource

@Composable
fun UserProfileScreen(viewModel: UserProfileViewModel) {
    // Each stream starts from a fallback value until its LiveData first emits: false here, and an
    // empty ToolbarModel or list below. So the first frame renders as not refreshing, not empty
    // and not loading.
    val isRefreshing by viewModel.isRefreshingLive.observeAsState(false)
    val isEmpty by viewModel.isEmptyLive.observeAsState(false)
    val isLoading by viewModel.isLoadingLive.observeAsState(false)

    // The toolbar model is read from dialogState, not from a toolbar-named stream.
    val toolbar by viewModel.dialogState.observeAsState(ToolbarModel())
    val items by viewModel.itemsState.observeAsState(listOf())

    // Only plain values and lambdas reach UserProfileContent, so it holds no reference to the view
    // model.
    PassengerAppTheme(false) {
        UserProfileContent(
            isRefreshing = isRefreshing,
            isEmpty = isEmpty,
            isLoading = isLoading,
            toolbarModel = toolbar,
            items = items,
            onPrimaryClick = { viewModel.onDoneClicked() },
            onDeleteClick = { viewModel.onDeleteAccountClicked() },
        )
    }
}

/**
 * Stateless layout: every value and callback comes from its parameters.
 */
@Composable
private fun UserProfileContent(
    isRefreshing: Boolean,
    isEmpty: Boolean,
    isLoading: Boolean,
    toolbarModel: ToolbarModel,
    items: List<InputFieldModel>,
    onPrimaryClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    // The sheet receives the refresh, loading and empty flags and the toolbar; what it shows for
    // each is decided inside BottomSheet.
    BottomSheet(
        isRefreshing = isRefreshing,
        isLoading = isLoading,
        isEmpty = isEmpty,
        toolbarModel = toolbarModel,
    ) {
        // Vertical scrolling keeps a long field list reachable. Padding is applied at the start,
        // end and bottom, but not at the top.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(
                    start = Dimens.contentPadding,
                    end = Dimens.contentPadding,
                    bottom = Dimens.contentPadding,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // One compact header per item, in list order; an empty list leaves only the two
            // buttons.
            items.forEach {
                FormInputHeader(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = Dimens.itemSpacing),
                    isCompactMode = true,
                    model = it,
                )
            }

            // Done calls onPrimaryClick, which reaches onDoneClicked on the view model.
            PrimaryButton(
                modifier = Modifier
                    .padding(top = Dimens.itemSpacing)
                    .fillMaxWidth(),
                model = PrimaryButtonModel(
                    title = stringResource(id = R.string.done_button),
                    onClick = onPrimaryClick,
                ),
            )

            Spacer(modifier = Modifier.height(Dimens.itemSpacing))

            // The delete button uses the theme's error colour for both its background and its
            // progress colour, and calls onDeleteAccountClicked.
            LoadingPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                model = PrimaryButtonModel(
                    title = stringResource(id = R.string.delete_button_label),
                    onClick = onDeleteClick,
                ),
                progressColor = MaterialTheme.colorScheme.error,
                backgroundColor = MaterialTheme.colorScheme.error,
            )
        }
    }
}
