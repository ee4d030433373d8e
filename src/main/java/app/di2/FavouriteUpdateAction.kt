package app.di2

/** Closes the flow that a screen belongs to (the onboarding payment-method step's close action). */
fun interface FavouriteUpdateAction {
    fun close()
}
