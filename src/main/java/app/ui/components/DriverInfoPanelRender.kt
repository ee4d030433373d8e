@file:JvmName("DriverInfoPanel")

package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.booking.paymentmethodlist.PaymentMethodItemModel
import app.theme.Dimens

/**
 * A payment method's row (DriverInfoPanel.kt's panel, as its restart lambda ChartLambda calls it): its icon
 * (through the colour matrix, when given), title and subtitle in [textStyle]'s colours on at most [maxLines]
 * lines, and its selected mark; a tap runs [onClick]. While [showLoading] and the cell has an end icon, the
 * swipe-actions icon opens the row's delete action, which runs [onLongPress].
 */
@Composable
fun Render(
    modifier: Modifier,
    model: PaymentMethodItemModel,
    textStyle: SimpleCellColors,
    iconSizes: FloatArray?,
    maxLines: Int,
    showLoading: Boolean,
    onClick: () -> Unit,
    onLongPress: () -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    val cell = model.cellModel
    Row(modifier.clickable(onClick = onClick).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        if (showLoading && cell.endIcon != null) {
            Image(
                painter = painterResource(R.drawable.ic_swipe_actions),
                contentDescription = null,
                modifier = Modifier.clickable { expanded.value = !expanded.value },
            )
        }
        cell.startIcon?.let { icon ->
            Image(
                painter = painterResource(icon.resourceId),
                contentDescription = null,
                colorFilter = iconSizes?.let { ColorFilter.colorMatrix(ColorMatrix(it)) },
            )
        }
        Column(Modifier.weight(1f).padding(horizontal = Dimens.spacingMedium)) {
            cell.title?.let { Text(text = it, color = textStyle.titleColor, maxLines = maxLines) }
            cell.subtitle?.let { Text(text = it, color = textStyle.subtitleColor, maxLines = maxLines) }
        }
        if (showLoading || model.isSelected) {
            Image(
                painter = painterResource(if (model.isSelected) R.drawable.ic_check_circle else R.drawable.ic_circle_outline),
                contentDescription = null,
            )
        }
        if (expanded.value) {
            Text(
                text = stringResource(R.string.delete),
                modifier = Modifier.clickable(onClick = onLongPress).padding(Dimens.spacingMedium),
                maxLines = 1,
            )
        }
    }
}
