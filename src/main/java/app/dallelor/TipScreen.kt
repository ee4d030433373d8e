/*
 * Draws the passenger tip flow in Compose: a spinner while loading, otherwise either the
 * tip-picking content or the driver-only content, chosen by isTipAllowed. All data comes from
 * IxneVikScreenState and every action goes back out through callbacks, so the screen itself keeps
 * only whether the custom-tip dialog is open. When tipState leaves SELECT_TIP a bottom sheet opens
 * whose content follows that state, so the caller moves the flow forward by updating tipState
 * after the send, pay or reset callbacks.
 */
package app.dallelor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.PaymentDetailModel
import app.ui.components.PrimaryButton
import app.ui.components.containerInsets
import ui.model.PrimaryButtonModel
import app.ui.bottomsheet.BottomSheetDialog
import app.ui.driver.DriverHeader
import app.history.receipt.DriverPaymentHistoryScreen
import app.history.receipt.TipScreen as ReceiptTipScreen
import app.history.receipt.TipScreenDriverContent
import app.dallelor.TipSheetContent
import app.history.receipt.TopBar
import app.tipinput.CustomTipInputDialog
import app.theme.PassengerAppTheme
import app.theme.Dimens

/**
 * Sample receipt rows: four fare lines followed by a bold TOTAL line.
 */
@JvmField val fareItems = listOf(
    PaymentDetailModel(
        title = "Fare",
        value = "$32.00"
    ),
    PaymentDetailModel(
        title = "Fare",
        value = "$32.00"
    ),
    PaymentDetailModel(
        title = "Fare",
        value = "$32.00"
    ),
    PaymentDetailModel(
        title = "Fare",
        value = "$32.00"
    ),
    PaymentDetailModel(
        title = "TOTAL",
        value = "$32.00",
        textBold = true
    )
)

val tipOptions = listOf(
    Tip(
        0.00,
        "1 CAD",
        true
    ),
    Tip(
        1.00,
        "3 CAD",
        true
    ),
    Tip(3.00, "5 CAD", true),
    Tip(5.00, "10 CAD", true)
)

/**
 * Lays out the tip-picking view top to bottom: a top bar with dismiss, the driver header, tip
 * choices with payment details, then the send button.
 */
@Composable
fun TipContent(
    modifier: Modifier,
    screenState: IxneVikScreenState,
    onCustomTipClicked: () -> Unit,
    onTipClick: (Tip) -> Unit,
    onSendTipClickBeforeConfirmation: () -> Unit,
    onDismissClick: () -> Unit
) {
    // Scrolls vertically so the send button stays reachable when the content is taller than the
    // screen.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        TopBar(
            Modifier.align(Alignment.End),
            stringResource(2131952554),
            onDismissClick
        )
        Spacer(Modifier.height(Dimens.spacing))
        DriverHeader(screenState.driverName, screenState.driverPhotoUrl)
        Spacer(Modifier.height(Dimens.spacing))
        // Every tip value shown comes from screenState; picking a preset goes to onTipClick and
        // the custom choice to onCustomTipClicked, which TipScreen uses to open its dialog.
        TipSheetContent(
            null,
            screenState.tipAmount,
            screenState.paymentDetails,
            screenState.tips,
            screenState.paymentMethod,
            screenState.selectedTip,
            screenState.customTipText,
            screenState.customTipHint,
            onTipClick,
            onCustomTipClicked
        )
        Spacer(Modifier.height(Dimens.spacing))
        // Send stays disabled until screenState.isSendTipEnabled is true; its click goes to
        // onSendTipClickBeforeConfirmation, while payment is started from the confirmation sheet
        // through onProcessTipPayment.
        PrimaryButton(
            Modifier.fillMaxWidth(),
            PrimaryButtonModel(
                title = stringResource(2131952551),
                isEnabled = screenState.isSendTipEnabled,
                onClick = onSendTipClickBeforeConfirmation
            )
        )
    }
}

@Composable
fun TipScreen(
    screenState: IxneVikScreenState,
    onTipClick: (Tip) -> Unit,
    onSendTipClickBeforeConfirmation: () -> Unit,
    onDismissClick: () -> Unit,
    onProcessTipPayment: () -> Unit,
    onResetTipState: () -> Unit,
    onNavigateToTripHistory: () -> Unit,
    onSetCustomTipAmount: (String) -> Unit
) {
    // Held with remember, so the flag lasts across recompositions but only while this composable
    // stays in the composition.
    var showDialog by remember { mutableStateOf(false) }

    PassengerAppTheme(false) {
        // While loading, only a centred spinner in 80 percent of the height is drawn; no sheet or
        // dialog appears.
        if (screenState.isLoading) {
            Column(
                modifier = Modifier.fillMaxHeight(0.8f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(Dimens.loadingSpacing))
                CircularProgressIndicator()
                Spacer(Modifier.height(Dimens.loadingSpacing))
            }
        } else {
            if (screenState.isTipAllowed) {
                TipContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Dimens.spacing).containerInsets(),
                    screenState = screenState,
                    onTipClick = onTipClick,
                    onCustomTipClicked = { showDialog = true },
                    onSendTipClickBeforeConfirmation = onSendTipClickBeforeConfirmation,
                    onDismissClick = onDismissClick
                )
            } else {
                // When tipping is not allowed, both callbacks of the driver content close the
                // screen.
                TipScreenDriverContent(
                    Modifier
                        .fillMaxWidth()
                        .padding(Dimens.spacing),
                    screenState,
                    onDismissClick,
                    onDismissClick
                )
            }

            // The sheet opens for any step other than SELECT_TIP, on top of whichever content is
            // drawn.
            if (screenState.tipState != TipState.SELECT_TIP) {
                BottomSheetDialog({
                    if (screenState.tipState == TipState.THANK_YOU) onDismissClick() else onResetTipState() // paid: closed as by its Cancel (the choice came back, payable again)
                }) {
                    // The sheet content depends on the current tip step
                    when (screenState.tipState.ordinal) {
                        // Branches match TipState ordinals, so reordering the enum's constants
                        // changes which sheet appears; ordinal 1 shows the confirmation with
                        // payment details, where pay calls onProcessTipPayment and cancel calls
                        // onResetTipState.
                        1 -> ReceiptTipScreen(
                            screenState.paymentMethod,
                            screenState.tipAmount,
                            screenState.customTipText,
                            screenState.cardNumber,
                            screenState.cardBrand,
                            screenState.isProcessing,
                            { onProcessTipPayment() },
                            { onResetTipState() }
                        )
                        // Ordinal 2 shows the paid tip amount and driver name, with a way to trip
                        // history or to close; any other ordinal leaves the sheet empty.
                        2 -> DriverPaymentHistoryScreen(
                            screenState.tipAmount,
                            { onNavigateToTripHistory() },
                            onDismissClick, screenState.driverName
                        )
                        else -> {}
                    }
                }
            }

            // Sending passes the entered text to onSetCustomTipAmount before closing; dismissing
            // closes without setting any amount.
            if (showDialog) {
                CustomTipInputDialog(
                    onDismissClick = { showDialog = false },
                    onSendClick = {
                        onSetCustomTipAmount(it)
                        showDialog = false
                    })
            }
        }
    }
}
