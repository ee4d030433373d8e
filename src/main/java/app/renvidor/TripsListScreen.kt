/*
 * Shows a bottom sheet of trip types with an OK button. TripsListRoute sets Loading, fetches
 * payment properties in viewModelScope, maps them to RenviDorTypeItemModel and sets Loaded or
 * Error in the view model's state flow, which it also collects. TripsListScreen turns that one
 * loading state into the sheet's progress, content and error flags, and receives remembered
 * handler objects for selection, confirm and dismiss.
 */
package app.renvidor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.booking.callback.DeferredBookingAction
import app.booking.callback.LaunchHandler
import app.caltarix.ui.TripSelectionHandler
import app.result2.Result
import app.ui.components.BottomSheet
import app.ui.components.PrimaryButton
import app.ui.model.IconModel
import app.ui.screens.ScreenLoadingState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel

@Composable
fun TripsListScreen(
    loadingState: ScreenLoadingState,
    isOkButtonEnabled: Boolean,
    tripList: List<RenviDorTypeItemModel>,
    onItemSelected: (tripDecisionId: String, tripType: String) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    val closeDescription = stringResource(R.string.close_description)
    val closeButton = IconModel(
        R.drawable.ic_close,
        contentDescription = closeDescription,
        onClick = onDismiss
    )
    val toolbarModel = ToolbarModel(
        stringResource(R.string.book_with_a_mileage),
        shouldCapitalizeTitle = false,
        closeButton = closeButton
    )

    // At most one flag is true, since each compares the same state with a different value.
    BottomSheet(
        modifier = Modifier.fillMaxSize(),
        showIndeterminateLinearProgress = loadingState == ScreenLoadingState.Loading,
        showContent = loadingState == ScreenLoadingState.Loaded,
        hasError = loadingState == ScreenLoadingState.Error,
        toolbarModel = toolbarModel,
        contentHorizontalPadding = 0.dp,
        contentBottomPadding = 0.dp
    ) {
        // Content is built only when Loaded, so tripList is not read while loading or after an
        // error.
        if (loadingState == ScreenLoadingState.Loaded) {
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives the list the height left over after the button, keeping the
                // button below it.
                LazyColumn(
                    modifier = Modifier.weight(1f)
                ) {
                    // An empty tripList shows only the OK button.
                    items(tripList.size) { index ->
                        TripItemsContent(index, tripList, onItemSelected)
                    }
                }
                PrimaryButton(
                    Modifier.fillMaxWidth().testTag("confirmButton"),
                    model = PrimaryButtonModel(
                        stringResource(R.string.ok),
                        isEnabled = isOkButtonEnabled,
                        onClick = onConfirm
                    )
                )
            }
        }
    }
}

@Composable
fun TripsListRoute(
    viewModel: TripsListViewModel = viewModel(),
    query: String?,
    onTripSelected: (decisionId: String, likumaLabel: String) -> Unit,
    onDismiss: () -> Unit,
) {
    val state by viewModel.state.collectAsState()

    // Keyed on Unit, the effect runs once per entry into composition and does not rerun when query
    // changes.
    LaunchedEffect(Unit) {
        // Resetting to Loading matters when the view model already holds Loaded state from an
        // earlier visit.
        viewModel.state.update { it.copy(loadingState = ScreenLoadingState.Loading) }

        // Launched in viewModelScope rather than the effect's scope, so the request keeps running
        // if the route leaves composition.
        viewModel.viewModelScope.launch {
            // A null query is sent as an empty identifier.
            when (val response =
                viewModel.repository.dataSource.getPaymentProperties(identifier = query.orEmpty())) {
                is Result.Success -> {
                    val tripType = response.data.map {
                        // Entries start unselected and are enabled only with trips left:
                        // remainingTripCount 0 gives isEnabled false, 3 gives true.
                        RenviDorTypeItemModel(
                            tripType = it.remainingTripCount,
                            tripTypeDisplay = it.tripTypeDisplay,
                            tripTypeCode = it.tripTypeCode,
                            tripDecisionId = it.decisionId,
                            isSelected = false,
                            isEnabled = (it.remainingTripCount > 0)
                        )
                    }
                    // copy leaves isOkButtonEnabled unchanged, so loading a list does not enable
                    // OK.
                    viewModel.state.update {
                        it.copy(
                            loadingState = ScreenLoadingState.Loaded,
                            tripList = tripType
                        )
                    }
                }

                is Result.Error -> {
                    // The previous tripList stays in state but is hidden, since content renders
                    // only when Loaded.
                    viewModel.state.update { it.copy(loadingState = ScreenLoadingState.Error) }
                }
            }
        }
    }

    TripsListScreen(
        loadingState = state.loadingState,
        isOkButtonEnabled = state.isOkButtonEnabled,
        tripList = state.tripList,
        onItemSelected = remember(viewModel) {
            // Remembered per view model, so every row gets the same handler instance across
            // recompositions.
            TripSelectionHandler(
                viewModel,
                1
            )
        },
        onConfirm = remember(viewModel, onTripSelected) {
            LaunchHandler(
                viewModel,
                onTripSelected,
                1
            )
        },
        onDismiss = remember(onDismiss, viewModel) {
            DeferredBookingAction(
                2,
                viewModel,
                onDismiss
            )
        }
    )
}
