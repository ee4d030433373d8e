@file:JvmName("PaymentSheet")

package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.payment.CardRules
import app.theme.Dimens
import app.ui.components.LoadingIndicator
import app.ui.util.paymentMethodIcon
import com.belronex.passengerapp.R
import paymentmethod.PaymentMethod

/*
 * The payment sheet in the form its restart lambdas (ContentFunction3, PaymentContentFunction) call it: PaymentSheet.kt's
 * ModalBottomSheetHost and PaymentMethodList (that file stays out), taking the tree's payment methods.
 */

/** Where the sheet stands: loading the methods, showing them, or failed (PaymentSheet.kt's SheetStatus). */
enum class SheetOwner { Loading, Content, Error }

/**
 * The sheet in its dialog: while [owner] is loading a progress indicator, then the [paymentMethods] to choose from
 * ([update] gets the chosen one, [primaryAction] cancels), or the error; [secondaryAction] dismisses it.
 */
@Composable
fun sheetContent(
    owner: SheetOwner,
    paymentMethods: List<PaymentMethod>,
    selected: PaymentMethod?,
    update: (PaymentMethod) -> Unit,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit,
) {
    Dialog(onDismissRequest = secondaryAction, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(modifier = Modifier.fillMaxSize()) {
            when (owner) {
                SheetOwner.Loading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    LoadingIndicator(Modifier)
                }

                SheetOwner.Content -> Column(modifier = Modifier.padding(Dimens.spacing)) {
                    Text(text = stringResource(R.string.payment_processing_hint))
                    paymentMethodList(Modifier, paymentMethods, selected, update, primaryAction)
                }

                SheetOwner.Error -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(text = stringResource(R.string.error_title))
                }
            }
        }
    }
}

/**
 * The [paymentMethods] under their heading, each with its icon, name and the mark of [currentLocation] (the one
 * chosen); a tap hands it to [updateData]. The cancel row below runs [onAction].
 */
@Composable
fun paymentMethodList(
    modifier: Modifier,
    paymentMethods: List<PaymentMethod>,
    currentLocation: PaymentMethod?,
    updateData: (PaymentMethod) -> Unit,
    onAction: () -> Unit,
) {
    val context = LocalContext.current
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        Text(text = stringResource(R.string.pay_methods))
        paymentMethods.forEach { method ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { updateData(method) }.padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(painter = painterResource(paymentMethodIcon(method)), contentDescription = null)
                Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
                    Text(text = CardRules.getTitle(method, context).orEmpty())
                    CardRules.getSubtitle(method, context)?.let { Text(text = it) }
                }
                RadioButton(selected = method.id == currentLocation?.id, onClick = { updateData(method) })
            }
        }
        TextButton(onClick = onAction) {
            Text(text = stringResource(R.string.cancel))
        }
    }
}

/** Asks whether to retry a payment service that is not available ([title], [message]); [onCancel] gives it up. */
@Composable
fun UnavailableServiceDialog(
    onCancel: () -> Unit,
    onRetry: () -> Unit,
    title: String,
    message: String,
) {
    AlertDialog(
        onDismissRequest = { onCancel() },
        confirmButton = {
            TextButton(onClick = onRetry) {
                Text(stringResource(R.string.retry))
            }
        },
        dismissButton = {
            TextButton(onClick = onCancel) {
                Text(stringResource(R.string.cancel))
            }
        },
        title = { Text(text = title) },
        text = { Text(text = message) },
    )
}
