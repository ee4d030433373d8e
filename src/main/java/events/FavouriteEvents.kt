/*
 * Declares analytics events for the favourites list as singletons, each sending its fixed name
 * string.
 */
package events

import tracking.AnalyticsEvent

/** Analytics events of the favourites list. */
object FetchFavourites : AnalyticsEvent {
    override val name = "FetchFavourites"
}

/**
 * The three selection events differ only in the favourite type named in their string.
 */
object HomeSelected : AnalyticsEvent {
    override val name = "FavouriteHomeSelected"
}

object WorkSelected : AnalyticsEvent {
    override val name = "FavouriteWorkSelected"
}

object CustomSelected : AnalyticsEvent {
    override val name = "FavouriteCustomSelected"
}
