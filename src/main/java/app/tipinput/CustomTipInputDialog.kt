package app.tipinput

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.belronex.passengerapp.R

/** The field for another tip amount (app.dallelor.TipScreen): [onSendClick] gets the amount typed. */
@Composable
fun CustomTipInputDialog(onDismissClick: () -> Unit, onSendClick: (String) -> Unit) {
    var amount by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismissClick,
        confirmButton = { TextButton({ onSendClick(amount) }) { Text(stringResource(R.string.tip_send)) } },
        dismissButton = { TextButton(onDismissClick) { Text(stringResource(R.string.back)) } },
        title = { Text(stringResource(R.string.tip_custom_amount_header)) },
        text = { OutlinedTextField(amount, { amount = it }) }
    )
}

/**
 * The dialog's field for another tip: starts at [amount], in [currency]; the amount typed is sent as a whole number
 * ([onSendClick]), or what stopped it being read as one goes to [onError].
 */
@Composable
fun CustomTipInputDialogContent(
    amount: String,
    onSendClick: (Int) -> Unit,
    onError: (Throwable) -> Unit,
    currency: String,
) {
    var typed by remember { mutableStateOf(amount) }
    Column {
        OutlinedTextField(typed, { typed = it }, suffix = { Text(currency) })
        TextButton({ runCatching { typed.trim().toInt() }.fold(onSendClick, onError) }) {
            Text(stringResource(R.string.tip_send))
        }
    }
}
