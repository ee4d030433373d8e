package navigation

/** Leaves the current screen (the history details' close button). */
interface Navigator {
    fun navigateBack()
}
