/*
 * Lays out one row: an optional photo loaded from its URL, then the name, centred vertically.
 */
package app.ui.driver

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage

/** The driver's name, with the photo where there is one (app.dallelor.TipContent). */
@Composable
fun DriverHeader(driverName: String, driverPhotoUrl: String?) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // With a null URL no image is composed, so the name starts the row.
        driverPhotoUrl?.let { AsyncImage(model = it, contentDescription = null, modifier = Modifier.size(48.dp)) }
        Text(driverName)
    }
}
