package app.booking.paymentmethodlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.components.SwitchableSourceAction
import app.ui.model.HeaderCellModel

/**
 * Stand-in for app.ui.components.ModelViews.ModelContent (app/ui/components/ModelViews.kt stays out of the build:
 * its swipe-to-dismiss container, payment-method row and disclosure icon are not in the build), called by
 * PaymentMethodItemRenderer for each entry of the list: a header's title and subtitle; a payment method (the
 * current one marked) that is made current on a tap, with its more-options icon; an add action.
 */
@Composable
internal fun PaymentMethodListRow(
    modifier: Modifier,
    model: PaymentMethodListItem,
    selected: Boolean,
    index: Int,
    onClick: (() -> Unit)?,
) {
    when (model) {
        is HeaderCellModel -> Column(modifier.padding(vertical = 8.dp)) {
            Text(model.title)
            model.subtitle?.let { Text(it) }
        }
        is PaymentMethodItemModel -> Row(
            modifier.fillMaxWidth().clickable(onClick = SwitchableSourceAction(model, 0) as () -> Unit).padding(vertical = 8.dp)
        ) {
            Text(listOfNotNull(model.cellModel.title, model.cellModel.subtitle).joinToString(", ") +
                if (model.isSelected) " (selected)" else "", Modifier.weight(1f)) // a long name leaves the icon its width
            model.cellModel.startIcon?.let { icon ->
                Icon(painterResource(icon.resourceId), "More options",
                    Modifier.clickable { icon.onClick?.invoke() })
            }
        }
        is PaymentMethodActionModel -> Text(model.title, modifier.clickable { model.onClick?.invoke() }.padding(vertical = 8.dp))
    }
}
