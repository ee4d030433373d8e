/*
 * Address item holding a header cell and an optional id, which defaults to null.
 */
package app.address.item

import app.ui.model.HeaderCellModel

data class AddressItemHeaderModel(
    val id: String? = null,
    val cell: HeaderCellModel
) : AddressItem
