package intents

/**
 * The intent that opened the place-booking flow: its data and its navigation params extra, both cleared once
 * PlaceBookingCoordinator.handle has taken them.
 */
interface NavigationIntentManager {
    val intentStore: Pair<IntentDataStore, NavigationParamsExtraStore>
}

/** The opening intent's data. */
interface IntentDataStore {
    fun clearIntentData()
}

/** The opening intent's navigation params extra. */
interface NavigationParamsExtraStore {
    fun clearNavigationParamsExtra()
}
