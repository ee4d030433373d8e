package base

/** What a view model asks its screen to do with the loading indicator. */
sealed interface LoadingEvent

object ShowLoading : LoadingEvent

object HideLoading : LoadingEvent
