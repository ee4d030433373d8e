package app.paymentui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.PassengerAppTheme
import com.belronex.passengerapp.R

/**
 * The payment authorization's confirmation: the card is authorized and the booking confirmed. Shows what the first
 * commit's PreviewAuthSurface (PaymentScreens.kt, on banner and icon components missing from the tree) shows.
 */
@Composable
fun PaymentAuthorizationConfirmedSurface() {
    PassengerAppTheme(false) {
        Column(Modifier.fillMaxWidth().padding(24.dp)) {
            Icon(painterResource(R.drawable.ic_check), null, Modifier.size(Dimens.iconSize))
            Text(stringResource(R.string.payment_authorization_confirmed_title))
            Text(stringResource(R.string.payment_authorization_confirmed_text))
        }
    }
}
