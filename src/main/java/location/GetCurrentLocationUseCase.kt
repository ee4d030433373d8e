/*
 * Checks the location permission, then whether location is enabled, then the last known fixes. It
 * returns PermissionDenied, LocationDisabled, Success or Unavailable.
 */
package location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import locationresult.LocationResult

/** The device's last known location from Android's location manager (GPS first, else the network's, approximate). */
class GetCurrentLocationUseCase(private val application: Application) {

    /**
     * The lint warning is suppressed because the permission is checked by hand below.
     */
    @SuppressLint("MissingPermission")
    suspend fun execute(isStartup: Boolean): LocationResult {
        // Either fine or coarse permission is enough.
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { application.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return LocationResult.PermissionDenied
        val manager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!manager.isLocationEnabled) return LocationResult.LocationDisabled
        // GPS is tried first. The first provider that has a last fix wins.
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            val location = manager.getLastKnownLocation(provider) ?: continue
            // A fix from any provider other than GPS is marked approximate.
            return LocationResult.Success(
                GeoPoint(location.latitude, location.longitude),
                provider != LocationManager.GPS_PROVIDER,
            )
        }
        // Neither provider had a last known fix.
        return LocationResult.Unavailable
    }
}
