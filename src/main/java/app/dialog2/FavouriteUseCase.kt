package app.dialog2

import app.result2.Result
import favourites.FavouriteAddressState

/** Gives a flow activity's view model the navigation params that the flow was opened with. */
fun interface FavouriteUseCase {
    operator fun invoke(): Result<FavouriteAddressState>
}
