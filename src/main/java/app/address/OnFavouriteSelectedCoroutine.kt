/*
 * Sends one analytics event matching the type of the saved favourite the user picked (home, work
 * or custom), without touching the destination or any other view model state.
 */
package app.address

import app.addresslist.FavouriteItem
import app.analytics.CustomFavouriteSelectedEvent
import app.analytics.HomeFavouriteSelectedEvent
import app.analytics.WorkFavouriteSelectedEvent
import app.dialog2.trackAnalyticsEvent
import com.belronex.core.domain.model.favourites.DomainFavouriteType

internal suspend fun DestinationViewModel.onFavouriteSelected(favourite: FavouriteItem) {
    when (favourite.domainFavourite.type) {
        DomainFavouriteType.HOME -> tracker.trackAnalyticsEvent(HomeFavouriteSelectedEvent)
        DomainFavouriteType.WORK -> tracker.trackAnalyticsEvent(WorkFavouriteSelectedEvent)
        DomainFavouriteType.CUSTOM -> tracker.trackAnalyticsEvent(CustomFavouriteSelectedEvent)
    }
}
