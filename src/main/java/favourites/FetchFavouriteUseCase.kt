package favourites

/** The edit screen's fetch of its favourite; nothing in the build starts one yet, so cancel() has nothing to stop. */
class FetchFavouriteUseCase {
    fun cancel() {}
}
