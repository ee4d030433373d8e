package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import map.MapMarkerType as MarkerType
import app.ui.marker.markerType

/**
 * Shows the destination marker inside a box that uses the given modifier.
 */
val destinationContent: @Composable (Modifier) -> Unit = { modifier ->
    Box(modifier = modifier) {
        markerType(MarkerType.DESTINATION)
    }
}
