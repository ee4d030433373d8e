package app.ui.items

import ui.list.CouponListItem
import ui.model.AlertModel

/** A coupon applied to the booking, as a banner (its end icon removes it). */
data class AlertItem(val alert: AlertModel) : CouponListItem

/** A line of text in the coupon list. */
data class MessageItem(val text: String) : CouponListItem
