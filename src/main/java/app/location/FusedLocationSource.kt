/*
 * Supplies device location from the Fused Location Provider. If coarse location permission is
 * granted at construction, it reads the last known location and starts live updates, and their
 * callbacks fill two shared fields. getLocation prefers the live fix over the cached one and
 * starts updates lazily if the constructor did not. checkLocationSettings suspends until the
 * settings check completes and may also launch the system resolution dialog.
 */
package app.location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import errors.ApiError
import app.lifecycle.tracking.ActivityTracker
import app.logging.AppLogger
import app.result2.Outcome
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import location.GeoPoint
import location.state.LocationState

/**
 * Default [LocationSource] backed by Google's Fused Location Provider client.
 */
@SuppressLint("MissingPermission")
internal class FusedLocationSource(
    @JvmField val host: ActivityTracker
) : LocationSource {

    /**
     * Lazy because FusedLocationClientProvider builds it from this instance; init first touches it
     * only when permission is granted.
     */
    private val fusedClient: FusedLocationProviderClient by lazy { FusedLocationClientProvider(this).invoke() as FusedLocationProviderClient }

    private val settingsClient: SettingsClient =
        LocationServices.getSettingsClient(host.getApplication())

    private val locationRequest: LocationRequest by lazy { LocationRequestProvider().invoke() as LocationRequest }

    // Written by the last-location callback and the location update listener
    @JvmField var lastLocation: Location? = null
    @JvmField var latestLocation: Location? = null
    /**
     * Prevents registering a second update listener; it is set only after requestLocationUpdates
     * returns without throwing.
     */
    private var locationUpdatesStarted = false

    init {
        val hasLocationPermissionApproved = host.getApplication().checkSelfPermission(
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        // Without coarse permission nothing is requested here, and getLocation tries to start
        // updates on its first call.
        if (hasLocationPermissionApproved) {
            try {
                fusedClient.lastLocation.addOnCompleteListener(LastLocationCallback(this))
                fusedClient.requestLocationUpdates(
                    locationRequest,
                    LocationUpdateListener(this),
                    Looper.getMainLooper()
                )
                locationUpdatesStarted = true
            } catch (exception: Exception) {
                exception.printStackTrace()
                AppLogger.Logger2.error("LocationRepositoryImpl", "Error in getting location", exception,true)
            }
        }
    }

    override suspend fun checkLocationSettings(showResolutionDialog: Boolean): Outcome {
        val activity = host.getCurrentActivity()
        if (activity != null) {
            val request = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest).build()

            // Bridges the Task callback to the coroutine; the listener resumes exactly once per
            // completion, whether success or failure.
            return suspendCoroutine { continuation ->
                settingsClient.checkLocationSettings(request).addOnCompleteListener(
                    SettingsResultListener(
                        continuation = continuation,
                        showResolutionDialog = showResolutionDialog,
                        activity = activity
                    )
                )
            }
        }
        // The settings check is skipped when there is no current activity, even if
        // showResolutionDialog is false.
        return Outcome.ErrorOutcome(ApiError("Missing activity."))
    }

    override fun getLocation(): LocationState {

        // Covers the case where the constructor lacked permission or its request threw; unlike in
        // init, a failure here is not caught and reaches the caller.
        if (!locationUpdatesStarted) {
            fusedClient.requestLocationUpdates(
                locationRequest,
                LocationUpdateListener(this),
                Looper.getMainLooper()
            )
            locationUpdatesStarted = true
        }

        val locationResult = latestLocation ?: lastLocation
        // Example: with latestLocation null and lastLocation set, the cached fix is returned with
        // isLastKnowLocation true; once an update arrives, latestLocation wins and the flag is
        // false.
        val isLastKnownLocation = latestLocation == null && lastLocation != null
        return if (locationResult != null) {
            LocationState.Location(
                coordinates = GeoPoint(
                    latitude = locationResult.latitude,
                    longitude = locationResult.longitude
                ),
                isLastKnowLocation =  isLastKnownLocation
            )
        } else {
            LocationState.LocationNotFound
        }
    }

    private class SettingsResultListener(
        private val continuation: Continuation<Outcome>,
        private val showResolutionDialog: Boolean,
        private val activity: Activity
    ) : OnCompleteListener<LocationSettingsResponse> {
        override fun onComplete(task: Task<LocationSettingsResponse>) {
            if (task.isSuccessful) {
                continuation.resume(Outcome.EmptyOutcome.EMPTY)
            } else {
                if (showResolutionDialog) {
                    try {
                        val exception = task.exception
                        val resolvable = exception as? ResolvableApiException
                        // Launches the system dialog only for a resolvable failure, and the result
                        // returns to the activity with request code 777.
                        resolvable?.startResolutionForResult(activity, 777)
                    } catch (_: IntentSender.SendIntentException) {
                    }
                }
                // Resumes with an error even when the dialog was launched, so the returned outcome
                // does not reflect the user's choice in that dialog.
                val message = task.exception?.message
                continuation.resume(Outcome.ErrorOutcome(ApiError(message)))
            }
        }
    }

}
