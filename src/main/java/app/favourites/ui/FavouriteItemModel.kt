package app.favourites.ui

import android.graphics.drawable.Drawable

/** A row of the favourites list. */
sealed class FavouriteItemModel {
    abstract val id: String
}

/** A favourite place (or the offer to add home or work): tapping it hands on the row's id. */
data class FavouriteListItemModel(
    override val id: String,
    val name: String,
    val address: String?,
    val icon: Drawable?,
    val removable: Boolean,
    val onClick: (String) -> Unit,
    /** The list's selection by position, when the row is shown in an indexed list (IndexClickAction hands it the row's index). */
    @JvmField val onItemSelected: ((Int) -> Unit)? = null,
) : FavouriteItemModel()

/** An action row under the places, such as adding another place. */
data class FavouriteListActionModel(
    val text: String,
    val onClick: () -> Unit,
    val itemId: Int,
) : FavouriteItemModel() {
    override val id: String get() = itemId.toString()
}
