package ui.list

import app.ui.model.CellModel
import app.ui.model.HeaderCellModel
import ui.model.PrimaryButtonModel

/** A row of the coupon list. */
interface CouponListItem

/** A coupon: its discount as title, its expiry date (or code) as subtitle; on the offer's list, a button to apply it. */
data class CouponRow(val id: String, val cellModel: CellModel, val button: PrimaryButtonModel? = null) : CouponListItem

/** A section title of the coupon list. */
data class CouponTitleRow(val headerCellModel: HeaderCellModel) : CouponListItem
