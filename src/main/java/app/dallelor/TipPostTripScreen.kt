package app.dallelor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.history.receipt.TipSheetContent
import com.belronex.passengerapp.R

/**
 * The tip screen after the ride (IxneVikFragment): the ride's driver and price lines, the tips to choose from
 * or another amount, then the tip's confirmation and thanks. Stands beside TipScreen.kt, which calls the
 * receipt's sheets with a screen state that IxneVikScreenState doesn't have; the tips are chosen on the receipt's
 * tip sheet (TipSheetContent).
 */
@Composable
fun TipPostTripScreen(
    state: IxneVikScreenState,
    onPayment: (Tip) -> Unit,
    onDismiss: () -> Unit,
    onDispatch: () -> Unit,
    onSwitchTip: () -> Unit,
    onTripAction: () -> Unit,
    onRunAction: () -> Unit,
    onTipProviderPayment: (String) -> Unit,
) {
    Column(Modifier.padding(16.dp)) {
        Row {
            Text(stringResource(R.string.tip_screen_title))
            TextButton(onDismiss) { Text(stringResource(R.string.action_close)) }
        }
        if (state.isLoading) {
            CircularProgressIndicator()
            return@Column
        }
        Text(state.driverName)
        Text(state.date)
        state.paymentDetailList.orEmpty().forEach { Text("${it.name}: ${it.value}") }
        when (state.tipState) {
            TipState.SELECT_TIP -> {
                var custom by remember { mutableStateOf("") }
                var customShown by remember { mutableStateOf(false) }
                // The receipt's tip sheet (app.history.receipt.TipSheetKt): the tips, the driver's thanks with the link to
                // another amount, the card and the amount; "Customize" shows the field for another amount.
                TipSheetContent(
                    driverName = state.driverName, driverPhoto = state.driverImageUrl, tips = state.tipsList,
                    amount = state.currentTipAmount, rideDuration = null, cardName = state.cardName, cardType = null,
                    onTipClick = onPayment, onCustomTipClick = { customShown = true },
                )
                if (customShown) {
                    OutlinedTextField(custom, { custom = it; onTipProviderPayment(it) }, label = { Text(stringResource(R.string.tip_custom_amount_header)) })
                }
                Button(onSwitchTip, enabled = state.isSendTipButtonEnabled) { Text(stringResource(R.string.tip_send)) }
            }
            TipState.CONFIRM_TIP -> {
                Text(stringResource(R.string.tip_confirm, state.currentTipAmount))
                Button(onDispatch, enabled = !state.isLoadingCapturingTip) { Text(stringResource(R.string.tip_confirm_pay)) }
                TextButton(onTripAction) { Text(stringResource(R.string.back)) }
            }
            TipState.THANK_YOU -> {
                Text(stringResource(R.string.tip_thank_you, state.currentTipAmount))
                Button(onRunAction) { Text(stringResource(R.string.action_close)) }
            }
        }
    }
}
