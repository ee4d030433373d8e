package app.history.receipt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.dallelor.IxneVikScreenState
import com.belronex.passengerapp.R

/** The tip screen's top bar (app.dallelor.TipContent): its title and a close button that calls [onClose]. */
@Composable
fun TopBar(modifier: Modifier, title: String, onClose: () -> Unit) {
    Row(modifier) {
        Text(title)
        TextButton(onClose) { Text(stringResource(R.string.action_close)) }
    }
}

/** The tip's confirmation (app.dallelor.TipScreen's sheet): the amount and the card it is paid with; [onPay] pays it. */
@Composable
fun TipScreen(
    paymentMethod: String,
    tipAmount: String,
    customTipText: String,
    cardNumber: String,
    cardBrand: Int?,
    isProcessing: Boolean,
    onPay: () -> Unit,
    onCancel: () -> Unit,
) {
    Column {
        Text(stringResource(R.string.tip_confirm, customTipText.ifEmpty { tipAmount }))
        Row {
            cardBrand?.let { Icon(painterResource(it), null) }
            Text(paymentMethod)
            Text(cardNumber)
        }
        Button(onPay, enabled = !isProcessing) { Text(stringResource(R.string.tip_confirm_pay)) }
        TextButton(onCancel) { Text(stringResource(R.string.back)) }
    }
}

/** The thanks for the tip (app.dallelor.TipScreen's sheet), then the first commit's [DriverPaymentHistoryContent]: the link to the payments made to [driverName] and the close. */
@Composable
fun DriverPaymentHistoryScreen(tipAmount: String, onPaymentHistoryClick: () -> Unit, onCloseClick: () -> Unit, driverName: String) {
    Column {
        Text(stringResource(R.string.tip_thank_you, tipAmount))
        DriverPaymentHistoryContent(driverName, onPaymentHistoryClick, onCloseClick)
    }
}

/** The ride's driver and price lines where no tip can be given (app.dallelor.TipScreen). */
@Composable
fun TipScreenDriverContent(modifier: Modifier, state: IxneVikScreenState, onDismissClick: () -> Unit, onCloseClick: () -> Unit) {
    Column(modifier) {
        TopBar(Modifier, stringResource(R.string.tip_screen_title), onDismissClick)
        Text(state.driverName)
        state.paymentDetailList.orEmpty().forEach { Text("${it.name}: ${it.value}") }
        Button(onCloseClick) { Text(stringResource(R.string.action_close)) }
    }
}
