package app.ui.bankform

/** Moves a step flow on once its step is done (the onboarding names step: on to the next step). */
fun interface Navigator {
    suspend fun navigateNext()
}
