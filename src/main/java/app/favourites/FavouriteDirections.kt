package app.favourites

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite

// The favourite screens' navigation directions (what Safe Args writes from the favourite graphs' actions).

private class ArgsDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections

/** From the add-favourite screen: the favourite's actions for the chosen type and address. */
class AddFavouriteViewFragmentDirections private constructor() {
    companion object {
        fun actionGoToFavouriteActionsViewFragment(favouriteType: String, address: DomainAddress): NavDirections =
            ArgsDirections(
                R.id.action_goToFavouriteActionsViewFragment,
                Bundle().apply {
                    putString("favouriteType", favouriteType)
                    putParcelable("address", address)
                },
            )
    }
}

/** From the favourite actions sheet: the type selection, the delete dialog and the add-favourite flow. */
class FavouriteActionsViewFragmentDirections private constructor() {
    companion object {
        fun actionFavouriteActionsViewFragmentToFavouriteTypeNavGraph(type: String?): NavDirections =
            ArgsDirections(
                R.id.action_favouriteActionsViewFragment_to_favouriteTypeNavGraph,
                Bundle().apply { putString("type", type) },
            )

        fun actionFavouriteActionsViewFragmentToDeleteDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_favouriteActionsViewFragment_to_deleteDialog)

        fun actionFavouriteActionsViewFragmentToAddFavouritesNavGraph(
            addressToAddFavourites: DomainAddress,
            favouriteType: String,
        ): NavDirections =
            ArgsDirections(
                R.id.action_favouriteActionsViewFragment_to_addFavouritesNavGraph,
                Bundle().apply {
                    putParcelable("addressToAddFavourites", addressToAddFavourites)
                    putString("favouriteType", favouriteType)
                },
            )
    }
}

/** From the favourites list: a favourite's editor. */
class FavouritesViewFragmentDirections private constructor() {
    companion object {
        fun actionFavouritesViewFragmentToEditFavouriteNavGraph(favourite: DomainFavourite): NavDirections =
            ArgsDirections(
                R.id.action_favouritesViewFragment_to_editFavouriteNavGraph,
                Bundle().apply { putSerializable("favourite", favourite) },
            )
    }
}
