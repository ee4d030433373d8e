package app.ui.items

import ui.list.CouponListItem
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel

/** The coupon list's last row: the code field and its apply button. */
data class CouponEntry(val input: InputFieldModel, val button: PrimaryButtonModel) : CouponListItem
