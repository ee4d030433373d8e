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
import com.belronex.passengerapp.R

/**
 * The payment card's banner: its title and text, with the check icon. Shows what the first commit's PreviewPaymentCard
 * (PaymentScreens.kt, on banner components missing from the tree) shows.
 */
@Composable
fun PreviewPaymentCard() {
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Text(stringResource(R.string.payment_card_preview_title))
        Text(stringResource(R.string.payment_card_preview_text))
        Icon(painterResource(R.drawable.ic_check), null, Modifier.size(Dimens.iconSize))
    }
}
