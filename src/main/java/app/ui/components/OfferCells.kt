package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.booking.paymentmethodlist.PaymentMethodItemModel
import app.booking.paymentmethodlist.PaymentMethodListMarker

/** The chosen payment method's cell: its name and details, with its description; tapped, the payment-method sheet opens. */
@Composable
fun PaymentMethodCell(modifier: Modifier, model: PaymentMethodListMarker) {
    val item = model as? PaymentMethodItemModel ?: return
    val cell = item.cellModel
    // The first commit's click of a payment method's cell: its action, when the cell has one
    Column(modifier.fillMaxWidth().clickable(onClick = ConditionalCallbackRunnable(item, cell.onClick) as () -> Unit)
        .semantics { cell.contentDescription?.let { contentDescription = it } }.padding(vertical = 12.dp)) {
        cell.title?.let { Text(it) }
        cell.subtitle?.let { Text(it) }
        cell.description?.let { Text(it) }
    }
}

/** The place the content takes while it loads. */
@Composable
fun Skeleton260(modifier: Modifier) {
    Spacer(modifier.fillMaxWidth().height(260.dp))
}
