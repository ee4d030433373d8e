package app.analytics

import tracking.AnalyticsEvent

/** The edit screen's delete button on a custom place (app.favourite.edit.OnDeleteSelectedContinuation). */
object FavouriteTypeDeleteSelectedEvent : AnalyticsEvent {
    override val name = "favourite_delete_selected"
}

/** The edit screen's delete button on a place of no known type. */
object UnknownTypeDeleteSelectedEvent : AnalyticsEvent {
    override val name = "unknown_favourite_delete_selected"
}

/** The edit screen's delete button on a home or work place. */
object OtherTypeDeleteSelectedEvent : AnalyticsEvent {
    override val name = "other_favourite_delete_selected"
}

/** A custom place deleted (app.favourite.edit.EditFavouriteDeleteContinuation). */
object FavouriteTypeDeletedEvent : AnalyticsEvent {
    override val name = "favourite_deleted"
}

object UnknownTypeDeletedEvent : AnalyticsEvent {
    override val name = "unknown_favourite_deleted"
}

object OtherTypeDeletedEvent : AnalyticsEvent {
    override val name = "other_favourite_deleted"
}

/** A custom place's changes saved (app.favourite.edit.SaveChangesContinuation). */
object FavouriteTypeSavedEvent : AnalyticsEvent {
    override val name = "favourite_saved"
}

object UnknownTypeSavedEvent : AnalyticsEvent {
    override val name = "unknown_favourite_saved"
}

object OtherTypeSavedEvent : AnalyticsEvent {
    override val name = "other_favourite_saved"
}
