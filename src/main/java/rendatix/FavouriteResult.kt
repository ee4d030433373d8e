package rendatix

/** What saving a new favourite gave: saved, or failed with the server's message. */
sealed class FavouriteResult {
    data object Saved : FavouriteResult()
    data class Failed(val message: String?) : FavouriteResult()
}
