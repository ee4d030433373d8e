/*
 * Maps the entries of an address list into rows: section headers, plain addresses, saved
 * favourites, places, and prompts to add a favourite. mapToItem picks the row by the entry's
 * runtime class. The three address-like cases share createAddressItem, which wires the tap and
 * remove handlers so they receive the row id. Entries of any other class map to null, so the
 * caller must filter them out.
 */
package app.mapper

import android.app.Application
import app.address.item.AddressItem
import app.address.item.AddressItemHeaderModel
import app.address.item.AddressItemSuggestionModel
import app.address.list.AddFavouriteModel
import app.address.list.AddressModel
import app.address.list.FavouriteModel
import app.address.list.PlaceModel
import app.address.list.SectionHeaderModel
import app.address.list.SetTipViewModel
import app.ui.model.CellModel
import app.ui.model.HeaderCellModel
import app.ui.model.IconModel
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.util.UUID

/**
 * The callbacks receive different values. onAddToFavourites gets the row id from every
 * address-like row. onRemoveFavourite gets the id and is attached only to favourite rows.
 * onRemoveFromFavourites gets a DomainFavouriteType from the add-favourite prompts.
 */
fun mapToItem(
    context: Application,
    model: SetTipViewModel,
    onAddToFavourites: ((description: String) -> Unit)?,
    onRemoveFromFavourites: ((type: DomainFavouriteType) -> Unit)?,
    onRemoveFavourite: ((id: String) -> Unit)?,
): AddressItem? =
    when (model) {
        is SectionHeaderModel ->
            AddressItemHeaderModel(
                cell = HeaderCellModel(
                    when (model.type.ordinal) {
                        // The header text is chosen by the position of the type's constant (0 is
                        // home, 1 is work, 2 is favourites), so reordering that enum changes the
                        // headers. Any further constant throws.
                        0 -> context.getString(R.string.title_home)
                        1 ->
                            context.getString(R.string.title_work)

                        2 ->
                            context.getString(R.string.label_my_favourites)

                        else -> throw NoWhenBranchMatchedException()
                    },
                    null,
                )
            )

        is AddressModel ->
            createAddressItem(
                id = model.id,
                icon = R.drawable.point_location,
                title = model.address.description,
                subtitle = null,
                onAddToFavourites = onAddToFavourites,
                onRemoveFromFavourites = null,
            )

        is FavouriteModel ->
            createAddressItem(
                id = model.id,
                icon = R.drawable.ico_location,
                title =
                when (model.favourite.type) {
                    DomainFavouriteType.HOME -> context.getString(R.string.label_home)
                    DomainFavouriteType.WORK -> context.getString(R.string.label_work)
                    // Custom favourites are titled with their user-given name, and the address is
                    // shown underneath as the subtitle.
                    DomainFavouriteType.CUSTOM -> model.favourite.name
                },
                subtitle = model.favourite.address.description,
                onAddToFavourites = onAddToFavourites,
                onRemoveFromFavourites = onRemoveFavourite,
            )

        is PlaceModel ->
            createAddressItem(
                id = model.id,
                icon = R.drawable.point_location,
                title = model.place.address.description,
                subtitle = null,
                onAddToFavourites = onAddToFavourites,
                onRemoveFromFavourites = null,
            )

        is AddFavouriteModel -> {
            // Prompt rows for adding a favourite. Home and work get a title and an "add" subtitle,
            // while custom gets only a title.
            val title =
                when (model.type) {
                    DomainFavouriteType.HOME -> context.getString(R.string.label_home_address)
                    DomainFavouriteType.WORK -> context.getString(R.string.label_work_address)
                    DomainFavouriteType.CUSTOM ->
                        context.getString(R.string.label_add_favourites)
                }

            val subtitle =
                when (model.type) {
                    DomainFavouriteType.HOME -> context.getString(R.string.label_add_home)
                    DomainFavouriteType.WORK -> context.getString(R.string.label_add_work)
                    DomainFavouriteType.CUSTOM -> null
                }

            // Home and work prompts share the ADD_PRESET type, which keeps them apart from the
            // single custom prompt.
            val addressType =
                when (model.type) {
                    DomainFavouriteType.HOME,
                    DomainFavouriteType.WORK -> AddressType.ADD_PRESET

                    DomainFavouriteType.CUSTOM -> AddressType.ADD_CUSTOM
                }

            // The type is copied into a local value so the click lambda captures it.
            val favouriteType = model.type
            // A fresh random id is made on every call, so a prompt row's id changes each time the
            // list is mapped.
            AddressItemSuggestionModel(
                id = UUID.randomUUID().toString(),
                cell =
                CellModel(
                    title = title,
                    description = subtitle,
                    startIcon = IconModel(resourceId = R.drawable.ico_add),
                    onClick = { onRemoveFromFavourites?.invoke(favouriteType) },
                ),
                type = addressType,
            )
        }

        else -> null
    }

/**
 * Builds the shared row for addresses, favourites and places, and always gives it type ADDRESS.
 */
private fun createAddressItem(
    id: String,
    icon: Int,
    title: String?,
    subtitle: String?,
    onAddToFavourites: ((description: String) -> Unit)?,
    onRemoveFromFavourites: ((description: String) -> Unit)?,
): AddressItemSuggestionModel {
    val iconCell = IconModel(resourceId = icon)
    // The remove icon appears only when a removal callback is given, which means only favourite
    // rows have one. Tapping it passes the row id.
    val subIcon =
        if (onRemoveFromFavourites == null) {
            null
        } else {
            IconModel(
                resourceId = R.drawable.ico_remove,
                onClick = { onRemoveFromFavourites.invoke(id) },
            )
        }

    // Tapping the row itself passes the row id to onAddToFavourites. If that callback is null, the
    // tap does nothing.
    val cell =
        CellModel(
            title = title,
            description = subtitle,
            startIcon = iconCell,
            endIcon = subIcon,
            onClick = { onAddToFavourites?.invoke(id) },
        )

    return AddressItemSuggestionModel(id = id, cell = cell, type = AddressType.ADDRESS)
}
