@file:JvmName("PaymentListComposables")

package app.ui.paymentlist

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** A row with a [label] and its [text]; dimmed unless [enabled]. */
@Composable
fun ShowLabeledRow(modifier: Modifier, label: String, text: String, enabled: Boolean) {
    Row(modifier.alpha(if (enabled) 1f else 0.38f)) {
        Text(text = label, modifier = Modifier.weight(1f))
        Text(text = text)
    }
}

/** The coupon list's [items], one row each. */
@Composable
fun ShowItems(items: List<ui.list.CouponListItem>) {
    app.coupons.FormList(items)
}
