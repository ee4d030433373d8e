/*
 * Renders the prebooking edit screen from one UI state collected from the view model, and sends
 * user actions back as events through onEvent. PrebookingBottomSheet wraps a scaffolded details
 * screen in a modal bottom sheet. The sheet's content is chosen from the ordinal of the bottom
 * sheet state. The payment sheet appears whenever the state's visibility flag is set. Sheet
 * callbacks map to SheetDismissed, RetryClick and SelectPaymentClick. Payment callbacks map to
 * AfterPaymentDismissed, which carries the sheet's reported state, and to AfterPaymentComplete.
 */
package app.booking.prebooking

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.TopBarModel
import content.toContentModel
import app.ui.screens.PaymentSheet
import screen.ScreenContent
import screen.ScreenScaffold
import sheets.PrebookingActionContent
import sheets.PrebookingConfirmation
import sheets.PrebookingMessage
import sheets.PrebookingProgress
import sheets.PrebookingSuccess
import app.theme.Dimens

/**
 * Observes the view model's UI state, shows the prebooking bottom sheet and,
 * while [PrebookingUiState.isPaymentSheetVisible] is set, the payment sheet.
 */
@Composable
fun EditPrebookingScreen(
    viewModel: PrebookingPaymentAuthorizationViewModel,
) {
    // collectAsState triggers a recomposition on each new emission, and both sheets read the same
    // snapshot of the state.
    val uiState by viewModel.uiState.collectAsState()

    PrebookingBottomSheet(
        uiState = uiState,
        onDismiss = { viewModel.onEvent(SheetDismissed) },
        onRetry = { viewModel.onEvent(RetryClick) },
        onSelect = { viewModel.onEvent(SelectPaymentClick) },
    )

    AnimatedVisibility(
        visible = uiState.isPaymentSheetVisible,
    ) {
        // The dismiss callback wraps the state reported by the payment sheet in
        // AfterPaymentDismissed, while completion sends a fixed event with no payload.
        PaymentSheet(
            state = uiState.paymentState,
            onDismiss = { state -> viewModel.onEvent(AfterPaymentDismissed(state)) },
            onPaymentComplete = { viewModel.onEvent(AfterPaymentComplete) },
        )
    }
}

/**
 * Status SUCCESS controls both the sheet's starting position and when it opens. All other sheet
 * content comes from bottomSheetState and actionStatus.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PrebookingBottomSheet(
    uiState: PrebookingUiState,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
    onSelect: () -> Unit,
) {
    val isSuccess = uiState.status == PrebookingStatus.SUCCESS
    // initialValue is read only on first composition: if status is already SUCCESS the sheet
    // starts Expanded, otherwise it starts Hidden. confirmValueChange refuses any target of
    // Hidden, so once open the sheet ignores swipe and scrim dismissal.
    val sheetState = rememberModalBottomSheetState(
        initialValue = if (isSuccess) ModalBottomSheetValue.Expanded else ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.Hidden },
    )
    // This is keyed on isSuccess, so it reruns only when the flag flips. A flip to true animates
    // the sheet open, while a flip back to false runs nothing and leaves the sheet as it is.
    LaunchedEffect(isSuccess) {
        if (isSuccess) sheetState.show()
    }

    ModalBottomSheetLayout(
        sheetContent = {
            AnimatedContent(
                targetState = uiState.bottomSheetState,
                label = "",
            ) { bottomSheetState ->
                // Branches follow the declaration order of the sheet states.
                when (bottomSheetState.ordinal) {
                    // The loading flag is true only while actionStatus is LOADING. The same
                    // derivation is repeated for ordinals 3 and 4.
                    0 -> PrebookingConfirmation(
                        onDismiss,
                        onRetry,
                        uiState.actionStatus == PrebookingStatus.LOADING,
                    )
                    // Ordinals 1 and 8 both show the same progress content.
                    1 -> PrebookingProgress()
                    2 -> PrebookingSuccess()
                    // Ordinals 3 and 4 share PrebookingActionContent but wire different buttons.
                    // Ordinal 3 sets only the primary click, to onDismiss, and ordinal 4 sets only
                    // the secondary click, to onSelect. Both close through onRetry.
                    3 -> PrebookingActionContent(
                        onPrimaryClick = onDismiss,
                        onClose = onRetry,
                        isLoading = uiState.actionStatus == PrebookingStatus.LOADING,
                    )
                    4 -> PrebookingActionContent(
                        onSecondaryClick = onSelect,
                        onClose = onRetry,
                        isLoading = uiState.actionStatus == PrebookingStatus.LOADING,
                    )
                    // Ordinals 5, 6, 7 and 9 each show PrebookingMessage with a pair of string
                    // resources and the same retry and select callbacks. Only the resources differ
                    // between them.
                    5 -> PrebookingMessage(
                        stringResource(2131952376),
                        stringResource(2131952375),
                        onRetry,
                        onSelect,
                    )
                    6 -> PrebookingMessage(
                        stringResource(2131952380),
                        stringResource(2131952379),
                        onRetry,
                        onSelect,
                    )
                    7 -> PrebookingMessage(
                        stringResource(2131952378),
                        stringResource(2131952377),
                        onRetry,
                        onSelect,
                    )
                    8 -> PrebookingProgress()
                    9 -> PrebookingMessage(
                        stringResource(2131951946),
                        stringResource(2131951945),
                        onRetry,
                        onSelect,
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
    ) {
        // The three positional flags all come from status, so at most one of them is true at a
        // time. For example, a status of ERROR passes false, false, true.
        ScreenScaffold(
            Modifier.fillMaxSize(),
            uiState.status == PrebookingStatus.LOADING,
            isSuccess,
            uiState.status == PrebookingStatus.ERROR,
            TopBarModel(
                title = stringResource(2131952399),
                navigationIcon = null,
                actionIcon = null,
                onNavigationClick = null,
            ),
        ) {
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(Dimens.screenPadding),
            ) {
                // Details are converted with toContentModel on every recomposition, and scrolling,
                // dividers and item clicks are all turned off.
                ScreenContent(
                    modifier = Modifier.fillMaxSize(),
                    content = toContentModel(uiState.details),
                    isScrollEnabled = false,
                    showDivider = false,
                    onItemClick = null,
                )
            }
        }
    }
}
