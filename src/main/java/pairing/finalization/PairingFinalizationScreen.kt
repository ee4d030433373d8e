package pairing.finalization

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belronex.passengerapp.R

/**
 * The pairing finalization as PaymentScreens.kt's PaymentScreen shows it (that file reads view model members
 * that PairingFinalizationViewModel doesn't have): the paired trip's driver and vehicle, the payment method,
 * the destination, the price when there is one, pay now, and the note.
 */
@Composable
fun PairingFinalizationScreen(viewModel: PairingFinalizationViewModel) {
    val trip by viewModel.loadingState.observeAsState()
    val payment by viewModel.paymentDetailsState.observeAsState()
    val price by viewModel.viewState.observeAsState()
    val destination by viewModel.titleState.observeAsState()
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) { // scrolled, as PaymentScreens.kt's PaymentDetails: on a small phone Pay now had no height
        app.theme.PassengerAppTheme { app.ui.components.Toolbar(ui.model.ToolbarModel(stringResource(R.string.pairing_payment_title), toolbarNavigationIconModel = app.ui.model.IconModel(R.drawable.ic_close) { viewModel.onDismissRequested() })) } // PaymentScreens.kt's toolbar: its close asks to give up
        trip?.line1?.let { Text(it) }
        Text(stringResource(R.string.pairing_payment_driver_label)) // over the driver (line2), as PaymentScreens.kt's driver card: not over the trip's reference
        trip?.line2?.let { Text(it.toString()) }
        Text(stringResource(R.string.destination))
        TextButton(onClick = { viewModel.onDestinationClick() }) { Text(destination ?: stringResource(R.string.destination_hint)) }
        Text(stringResource(R.string.payment_method))
        TextButton(onClick = { viewModel.onPaymentMethodClick() }) { Text(payment?.cellModel?.title.orEmpty()) }
        price?.takeIf { it.hasPrice }?.let { Text("${it.priceLabel.orEmpty()} ${it.formattedPrice.orEmpty()}") }
        Button(onClick = { viewModel.sendBookingRequest() }) { Text(stringResource(R.string.pay_now)) }
        Text(stringResource(R.string.pairing_payment_note))
    }
}
