@file:JvmMultifileClass
@file:JvmName("PaymentScreens")

package pairing.finalization

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belronex.passengerapp.R
import coil3.compose.AsyncImage
import theme.AppTheme

// The payment screen's small parts that the restart lambdas call through the PaymentScreens facade
// (ComposeDialogContent, ComposeBookingHeader, ComposeRetryContent, ComposeBookingContent).

/** A logo loaded from its url, fitted into the modifier's bounds. */
@Composable
fun LogoImage(modifier: Modifier, logoUrl: String) {
    AsyncImage(
        model = logoUrl,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Fit
    )
}

/** A totals line: title and subtitle on the left, the value and its caption on the right. */
@Composable
fun TotalsRow(modifier: Modifier, title: String, subtitle: String, value: String, caption: String) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Column {
            Text(text = title, color = AppTheme.colors.text, style = AppTheme.typography.bold.label)
            Text(text = subtitle, color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(text = value, color = AppTheme.colors.text, style = AppTheme.typography.bold.label)
            Text(text = caption, color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
        }
    }
}

/** The finalization screen that ComposeRetryContent restarts; PairingFinalizationScreen draws it from the view model. */
@Composable
fun PaymentScreen(viewModel: PairingFinalizationViewModel) {
    PairingFinalizationScreen(viewModel)
}

/**
 * The payment details in the order of PaymentScreens.kt's PaymentDetails: the driver (name, photo, the two
 * details), the destination and the payment method (each tapped opens its picker), the price when there is one,
 * and pay now.
 */
@Composable
fun PaymentDetails(
    modifier: Modifier,
    driverName: String,
    photoUrl: String,
    leftDetail: String,
    rightDetail: String,
    paymentMethod: String,
    paymentIcon: Int?,
    destination: String,
    price: String,
    onPaymentMethodClick: () -> Unit,
    onDestinationClick: () -> Unit,
    onPayNowClick: () -> Unit
) {
    Column(modifier.fillMaxWidth()) {
        Text(text = stringResource(R.string.pairing_payment_driver_label), color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (photoUrl.isNotEmpty()) LogoImage(Modifier.size(40.dp), photoUrl)
            Text(text = driverName, color = AppTheme.colors.text, style = AppTheme.typography.bold.label)
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(text = leftDetail, color = AppTheme.colors.text, style = AppTheme.typography.caption)
            Text(text = rightDetail, color = AppTheme.colors.text, style = AppTheme.typography.caption)
        }
        Text(text = stringResource(R.string.destination), color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
        TextButton(onClick = onDestinationClick) { Text(destination.ifEmpty { stringResource(R.string.destination_hint) }) }
        Text(text = stringResource(R.string.payment_method), color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
        TextButton(onClick = onPaymentMethodClick) {
            paymentIcon?.let { Image(painterResource(it), contentDescription = null) }
            Text(paymentMethod)
        }
        if (price.isNotBlank()) {
            Text(text = price, color = AppTheme.colors.text, style = AppTheme.typography.bold.label)
        }
        Button(onClick = onPayNowClick, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.pay_now)) }
    }
}
