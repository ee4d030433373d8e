package app.coupons

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import app.ui.items.CouponEntry
import ui.list.CouponListItem
import ui.list.CouponRow
import ui.list.CouponTitleRow

/** The coupon list's rows: section titles, coupons, and the code entry with its button. */
@Composable
fun FormList(items: List<CouponListItem>) {
    Column {
        for (item in items) {
            when (item) {
                is CouponTitleRow -> Text(item.headerCellModel.title, style = MaterialTheme.typography.titleMedium)
                is CouponRow -> {
                    item.cellModel.title?.let { Text(it) }
                    item.cellModel.subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                }
                is CouponEntry -> {
                    TextField(
                        value = item.input.value.orEmpty(),
                        onValueChange = { item.input.onValueChange(it, item.input.tag) },
                        placeholder = { item.input.hint?.let { Text(it) } },
                    )
                    Button(onClick = item.button.onClick, enabled = item.button.isEnabled) { Text(item.button.title) }
                }
            }
        }
    }
}
