package ui.list

import app.ui.model.CellModel
import app.ui.model.HeaderCellModel

/** A row of the coupon list. */
interface CouponListItem

/** A coupon: its discount as title, its expiry date as subtitle. */
data class CouponRow(val id: String, val cellModel: CellModel, val onClick: (() -> Unit)? = null) : CouponListItem

/** A section title of the coupon list. */
data class CouponTitleRow(val headerCellModel: HeaderCellModel) : CouponListItem
