/*
 * Address item that pairs a display cell with its AddressType and has an optional id.
 */
package app.address.item

import app.mapper.AddressType
import app.ui.model.CellModel

data class AddressItemSuggestionModel(
    val id: String? = null,
    val cell: CellModel,
    val type: AddressType
) : AddressItem
