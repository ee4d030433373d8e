/*
 * Carries out add-favourite navigation on whichever activity ActivityTracker reports as current,
 * through the NavController of its addFavouriteNavHostFragment host. Each navigation is posted
 * with runOnUiThread. Every step does nothing when there is no current activity, when it is not a
 * FragmentActivity, or when the host fragment is missing. handle closes the screen once the
 * favourite state becomes Cleared.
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

class AddFavouriteViewImpl(
    private val contextProvider: ActivityTracker,
) : AddFavouriteView {

    /**
     * Not cached: each call reads the current activity again, and any failed lookup or cast yields
     * null.
     */
    private fun findNavController(): NavController? =
        (contextProvider.getCurrentActivity() as? FragmentActivity)
            ?.supportFragmentManager?.findFragmentById(R.id.addFavouriteNavHostFragment)
            ?.let { (it as? NavHostFragment)?.navController }

    override fun dismiss() {
        contextProvider.getCurrentActivity()?.finish()
    }

    override fun addFavourite(type: DomainFavouriteType, address: DomainAddress) {
        contextProvider.getCurrentActivity()?.runOnUiThread {
            // The type is passed as its name string, not as the object, together with the address.
            findNavController()?.navigate(AddFavouriteViewFragmentDirections.actionGoToFavouriteActionsViewFragment(
                type.name,
                address,
            ))
        }
    }

    override fun showSuggestions() {
        contextProvider.getCurrentActivity()?.runOnUiThread {
            findNavController()?.navigate(R.id.action_addFavouriteViewFragment_to_addFavouriteSuggestionsViewFragment)
        }
    }

    override suspend fun handle(event: FavouriteAddressState) {
        contextProvider.getCurrentActivity()?.runOnUiThread {
            // Only Cleared reacts; any other state is ignored here.
            if (event == FavouriteAddressState.Cleared) {
                dismiss()
            }
        }
    }
}
