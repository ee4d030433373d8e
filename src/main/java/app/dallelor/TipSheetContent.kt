package app.dallelor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.history.receipt.TipOptionButton
import app.theme.Dimens
import app.ui.components.PaymentDetailModel

/** The tip screen's spacing around its loading indicator (TipScreen). */
val Dimens.loadingSpacing: Dp get() = 32.dp

/** The tip to choose (TipContent): the price lines, the tips, another amount, the tip and the card it is paid with. */
@Composable
fun TipSheetContent(
    modifier: Modifier?,
    tipAmount: String,
    paymentDetails: List<PaymentDetailModel>?,
    tips: List<Tip>?,
    paymentMethod: String,
    selectedTip: Tip?,
    customTipText: String,
    customTipHint: String,
    onTipClick: (Tip) -> Unit,
    onCustomTipClicked: () -> Unit,
) {
    Column(modifier ?: Modifier) {
        paymentDetails.orEmpty().forEach { Text("${it.name}: ${it.value}") }
        Row { tips.orEmpty().forEach { TipOptionButton(tip = it, onClick = onTipClick) } }
        TextButton(onCustomTipClicked) { Text(customTipText.ifEmpty { customTipHint }) }
        Text(selectedTip?.name ?: tipAmount)
        Text(paymentMethod)
    }
}
