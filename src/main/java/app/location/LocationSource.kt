package app.location

import app.result2.Outcome
import location.state.LocationState

/**
 * Lightweight contract for fetching the device location without exposing Google types.
 */
interface LocationSource {
    suspend fun checkLocationSettings(showResolutionDialog: Boolean): Outcome
    fun getLocation(): LocationState
}
