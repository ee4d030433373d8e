/*
 * Drives navigation for the favourites flow inside the favouritesNavHostFragment host of the
 * current activity, as reported by ActivityTracker. Each call resolves the NavController again and
 * posts the move with runOnUiThread. When there is no current FragmentActivity, host fragment or
 * controller, the call does nothing. Leaving by dismiss or navigateBack finishes the whole
 * activity. handle reacts only to UpdateFavourite: it unwinds to the favourites list and then
 * opens the edit graph for that favourite.
 */
package app.favourites

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import app.lifecycle.tracking.ActivityTracker
import favourites.FavouriteAddressState
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

class FavouriteActionsViewImpl(
    private val contextProvider: ActivityTracker,
) : FavouriteActionsView {

    /**
     * Each call reads the current activity, so a new activity instance is used as soon as the
     * tracker reports it; any failed lookup or cast yields null.
     */
    private fun findNavController(): NavController? =
        (contextProvider.getCurrentActivity() as? FragmentActivity)
            ?.supportFragmentManager?.findFragmentById(R.id.favouritesNavHostFragment)
            ?.let { (it as? NavHostFragment)?.navController }

    /** The favourites' NavController, as app.navigation.RetryTask reads it. */
    fun getNavController(): NavController? = findNavController()

    /**
     * A null type is allowed and reaches the destination as a null name argument.
     */
    override fun selectFavouriteType(type: DomainFavouriteType?) {
        contextProvider.getCurrentActivity()?.runOnUiThread {
            findNavController()?.navigate(
                FavouriteActionsViewFragmentDirections.actionFavouriteActionsViewFragmentToFavouriteTypeNavGraph(
                    type = type?.name,
                )
            )
        }
    }

    override fun dismiss() {
        contextProvider.getCurrentActivity()?.finish()
    }

    /**
     * Back does not pop the navigation stack; it closes the activity just as dismiss does.
     */
    override fun navigateBack() {
        dismiss()
    }

    override fun showDeleteDialog() {
        contextProvider.getCurrentActivity()?.runOnUiThread {
            findNavController()?.navigate(FavouriteActionsViewFragmentDirections.actionFavouriteActionsViewFragmentToDeleteDialog())
        }
    }

    override fun addFavourite(type: DomainFavouriteType, address: DomainAddress) {
        contextProvider.getCurrentActivity()?.runOnUiThread {
            // Passes the address and the type's name string as the destination's arguments.
            findNavController()?.navigate(FavouriteActionsViewFragmentDirections.actionFavouriteActionsViewFragmentToAddFavouritesNavGraph(
                addressToAddFavourites = address,
                favouriteType = type.name,
            ))
        }
    }

    override fun showSuggestions() {
        contextProvider.getCurrentActivity()?.runOnUiThread {
            findNavController()?.navigate(R.id.action_addFavouriteViewFragment_to_addFavouriteSuggestionsViewFragment)
        }
    }

    override suspend fun handle(event: FavouriteAddressState) {
        // If no controller is found, the event is dropped entirely, including UpdateFavourite.
        findNavController()?.let { navController ->
            // For an updated favourite, go back to the favourites graph first, then open its editor.
            contextProvider.getCurrentActivity()?.runOnUiThread {
                // The false argument keeps favouritesListFragment itself on the stack, so the edit
                // graph opens on top of the list.
                if (event is FavouriteAddressState.UpdateFavourite) navController.popBackStack(R.id.favouritesListFragment, false)
            }

            // The pop and the navigate are two separate runOnUiThread blocks. On the UI thread
            // both run at once, and off it they are queued, so either way the first block runs
            // before the second. This means the list is restored before the edit graph opens.
            when(event) {
                is FavouriteAddressState.UpdateFavourite -> contextProvider.getCurrentActivity()?.runOnUiThread {
                    navController.navigate(FavouritesViewFragmentDirections.actionFavouritesViewFragmentToEditFavouriteNavGraph(event.favourite))
                }
                is FavouriteAddressState.Dismissed,
                is FavouriteAddressState.EventData,
                is FavouriteAddressState.Searching,
                FavouriteAddressState.Idle,
                FavouriteAddressState.Cleared,
                is FavouriteAddressState.Failed,
                is FavouriteAddressState.OpenElnoVia,
                is FavouriteAddressState.PrebookingDetails,
                null,
                is FavouriteAddressState.Selected -> Unit
            }
        }
    }
}
