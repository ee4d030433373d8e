/*
 * Turns each coupon list item into Compose text and buttons, in list order, inside one scrolling
 * column. The item's type picks its layout, and an optional part (title, subtitle, button, remove
 * icon) is left out when its model is null.
 */
package app.coupons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.IconButton
import app.ui.items.AlertItem
import app.ui.items.CouponEntry
import app.ui.items.MessageItem
import ui.list.CouponListItem
import ui.list.CouponRow
import ui.list.CouponTitleRow

/** The coupon list's rows: section titles, coupons, and the code entry with its button; it scrolls (the entry is last, under many coupons). */
@Composable
fun FormList(items: List<CouponListItem>) {
    // This is a plain Column rather than a lazy list, so every row is composed at once, and
    // rememberScrollState keeps the offset across recompositions.
    Column(Modifier.verticalScroll(rememberScrollState())) {
        for (item in items) {
            when (item) {
                is CouponTitleRow -> Text(item.headerCellModel.title, style = MaterialTheme.typography.titleMedium)
                is CouponRow -> {
                    // A null title or subtitle emits nothing, so a coupon row can be just its
                    // button.
                    item.cellModel.title?.let { Text(it) }
                    item.cellModel.subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                    item.button?.let { Button(onClick = it.onClick, enabled = it.isEnabled) { Text(it.title) } }
                }
                is AlertItem -> {
                    item.alert.cell.title?.let { Text(it) }
                    item.alert.cell.subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                    // The remove icon is shown only when the end icon has a click handler.
                    item.alert.cell.endIcon?.onClick?.let { IconButton(onClick = it) { Text("Remove") } }
                }
                is MessageItem -> Text(item.text)
                is CouponEntry -> {
                    // The field's callback runs the button's click only while the button is
                    // enabled, so it cannot submit what the button would not.
                    FormSections.InputField(Modifier, item.input) { if (item.button.isEnabled) item.button.onClick() }
                    Button(onClick = item.button.onClick, enabled = item.button.isEnabled) { Text(item.button.title) }
                }
            }
        }
    }
}
