/*
 * Wires the Google consumer map into the booking screen once it is ready. The map's controller and
 * map objects are stored on the activity first, because the later styling, location and camera
 * calls reach the map through the activity's field. The map then gets a minimal style, shows the
 * user's location when permitted, and centres on the pickup if one is known. Finally the
 * view-model is told the map has loaded, location refreshing starts, map padding is applied and
 * the pickup address is refreshed.
 */
package app.booking2

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import bookingstate.DisplayData
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerGoogleMap
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import kotlinx.coroutines.launch

class BookingMapReadyCallback(
    private val activity: BookingActivity,
    private val pickupState: DisplayData?
) : ConsumerGoogleMap.ConsumerMapReadyCallback() {

    override fun onConsumerMapReady(consumerGoogleMap: ConsumerGoogleMap) {
        // The non-null assertion throws a NullPointerException if the map arrives without a
        // consumer controller, before anything is stored on the activity.
        val consumerController = consumerGoogleMap.consumerController!!
        activity.consumerController = consumerController
        activity.consumerGoogleMap = consumerGoogleMap

        consumerGoogleMap.setBuildingsEnabled(false)

        activity.consumerGoogleMap?.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(activity, R.raw.map_style_minimal)
        )

        // Either fine or coarse permission is enough; with neither, the my-location layer stays
        // off and nothing requests permission here.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {
            activity.consumerGoogleMap?.setMyLocationEnabled(true)
        }

        // With no display data or no pickup location, the camera is left where the map placed it;
        // the zoom level comes from an integer resource.
        pickupState?.pickupLocation?.let { pickup ->
            activity.consumerGoogleMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(pickup.latitude, pickup.longitude),
                    activity.resources.getInteger(R.integer.map_zoom).toFloat()
                )
            )
        }

        val vm = activity.viewModel
        // onMapLoaded runs in the view-model's scope, while the pickup-address update below runs
        // in the activity's lifecycle scope and is cancelled with it.
        vm.viewModelScope.launch {
            vm.onMapLoaded()
        }
        vm.startRefreshCurrentLocationJob()

        activity.updateMapPadding()
        activity.lifecycleScope.launch {
            activity.viewModel.updatePickupAddress(activity)
        }
    }
}
