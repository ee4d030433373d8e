package app.ui.marker

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.R
import map.MapMarkerType

/** The map's marker of an address of [type]: the pickup's pin, the destination's (drop-off) pin, or a nearby job's marker. */
@Composable
fun markerType(type: MapMarkerType) {
    val icon = when (type) {
        MapMarkerType.PICKUP -> R.drawable.ic_marker_pickup
        MapMarkerType.DESTINATION -> R.drawable.ic_marker_dropoff
        MapMarkerType.JOB_NEARBY -> R.drawable.ic_fleet_heatmap_marker
    }
    Image(painter = painterResource(icon), contentDescription = null)
}
