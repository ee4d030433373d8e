package app.favourite

import app.lifecycle.tracking.ActivityTracker
import app.result2.Result
import errors.ApiError
import favourites.FavouriteAddressState

/**
 * The navigation params that the flow opening the current activity handed on
 * (its intent's EXTRA_NAVIGATION_PARAMS), if any.
 */
class FavouriteUseCase(private val activityTracker: ActivityTracker) : app.dialog2.FavouriteUseCase {

    override operator fun invoke(): Result<FavouriteAddressState> {
        @Suppress("DEPRECATION")
        val params = activityTracker.getCurrentActivity()?.intent
            ?.getParcelableExtra<FavouriteAddressState>(EXTRA_NAVIGATION_PARAMS)
        return params?.let { Result.Success(it) } ?: Result.Error(ApiError("No navigation params"))
    }

    private companion object {
        const val EXTRA_NAVIGATION_PARAMS = "EXTRA_NAVIGATION_PARAMS"
    }
}
