/*
 * Turns the device's current location into a CoordinatesResult. Permissions are checked first,
 * then locationSource is queried. A not-found location is followed by a settings check that tells
 * switched-off location apart from a miss worth retrying.
 */
package app.location2

import errors.ApiError
import locationresult.LocationResult as CoordinatesResult
import locationsettings.LocationSettingsRequester
import app.location.LocationSource
import location.state.LocationState
import app.logging.AppLogger
import app.insets.LogTags
import permission.PermissionResult
import permissionchecker.PermissionChecker
import app.result2.Outcome

internal class FetchCurrentCoordinatesUseCaseImpl(
    private val locationSource: LocationSource,
    private val permissionChecker: PermissionChecker,
    private val locationSettings: LocationSettingsRequester
) : FetchCurrentCoordinatesUseCase {

    override suspend fun fetchCurrentLocationCoordinates(forceLocationRequest: Boolean): CoordinatesResult {
        val coarsePermission = permissionChecker.check("android.permission.ACCESS_COARSE_LOCATION") == PermissionResult.Granted
        val finePermission = permissionChecker.check("android.permission.ACCESS_FINE_LOCATION") == PermissionResult.Granted

        // Either permission is enough to continue. The permission request is triggered only when
        // forceLocationRequest is true, and PermissionDenied is returned from this call whatever
        // that request leads to.
        if (!coarsePermission && !finePermission) {
            if (forceLocationRequest) {
                locationSettings.requestPermission()
            }

            AppLogger.logW(LogTags.tag(this), "Permission missing")
            return CoordinatesResult.PermissionDenied
        } else {
            // A null isLastKnowLocation flag is reported as false.
            return when (val result = locationSource.getLocation()) {
                is LocationState.Location ->
                    CoordinatesResult.Success(result.coordinates, result.isLastKnowLocation ?: false)

                is LocationState.Error -> {
                    AppLogger.logE(LogTags.tag(this), "Error: ${result.error}")
                    // The underlying error is only logged, so callers see a generic ApiError
                    // message.
                    CoordinatesResult.Failure(ApiError("Something went wrong getting location"))
                }

                is LocationState.LocationNotFound -> {
                    AppLogger.logW(LogTags.tag(this), "Location not found")
                    // An ErrorOutcome from the settings check is read as location being disabled.
                    // An EmptyOutcome means settings look fine, so the caller gets a failure that
                    // asks for a retry.
                    when (locationSource.checkLocationSettings(false)) {
                        is Outcome.ErrorOutcome ->
                            CoordinatesResult.LocationDisabled.also { AppLogger.logE(LogTags.tag(this), "Error: Location disabled") }

                        is Outcome.EmptyOutcome -> {
                            AppLogger.logW(LogTags.tag(this), "LocationNotFound Location enabled")
                            CoordinatesResult.Failure(ApiError("Something went wrong, try fetching location again"))
                        }
                    }
                }
            }
        }
    }
}
