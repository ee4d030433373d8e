/*
 * Forwards marker clicks to the listener held in the marker's tag.
 */
package app.booking2

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.belronex.passengerapp.presentation.screens.models.map.MapMarkerOnClickListener

class MarkerClickListener : GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        (marker.tag as? MapMarkerOnClickListener)?.clickListener?.invoke()
        // Returning true consumes every click, so the map's default centring and info window never
        // run, even for untagged markers.
        return true
    }
}
