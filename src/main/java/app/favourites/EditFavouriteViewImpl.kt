/*
 * Forwards save and update requests to FavouriteHandler, and closes the screen by finishing the
 * current activity. handle treats every state the same way: it opens the add-favourite graph in
 * the activity's R.id.fragment host and ignores the event's content.
 */
package app.favourites

import androidx.navigation.Navigation
import app.lifecycle.tracking.ActivityTracker
import favourites.FavouriteAddressState

class EditFavouriteViewImpl(
    private val contextProvider: ActivityTracker,
    private val handler: FavouriteHandler,
) : EditFavouriteView {

    /**
     * saveFavourite and updateFavourite differ only in the state type they pass to dispatch.
     */
    override fun saveFavourite(params: FavouriteAddressState.EventData) {
        handler.dispatch(params)
    }

    override fun dismiss() {
        contextProvider.getCurrentActivity()?.finish()
    }

    override fun updateFavourite(params: FavouriteAddressState.UpdateFavourite) {
        handler.dispatch(params)
    }

    override suspend fun handle(event: FavouriteAddressState) {
        contextProvider.getCurrentActivity()?.run {
            // Navigation.findNavController throws, rather than returning null, if this activity
            // has no NavController on that view.
            val navController = Navigation.findNavController(this, R.id.fragment)
            val navGraph = navController.graph
            // Null when the graph has no addFavouriteNavGraph node, in which case nothing
            // navigates.
            val destination = navGraph.findNode(R.id.addFavouriteNavGraph)

            contextProvider.getCurrentActivity()?.runOnUiThread {
                destination?.let { navController.navigate(it.id) }
            }
        }
    }
}
