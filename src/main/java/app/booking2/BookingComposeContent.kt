/*
 * Renders one of three small composables chosen by an integer kind, casting the untyped payload to
 * the type that branch expects. Kind 0 draws a map overlay's marker model and then renders it to a
 * bitmap. Kind 1 draws a back icon button, and any other kind draws body text.
 */
package app.booking2

import android.view.View
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalView
import app.appbar.AppBarContent
import app.compose.ui.MarkerModelContent
import app.theme.TypographyStyles

class BookingComposeContent(
    private val payload: Any,
    private val kind: Int
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // The payload's runtime type must match the kind, or the cast throws ClassCastException
        // during composition.
        when (kind) {
            0 -> {
                val view: View = LocalView.current
                val mapView = payload as MapOverlayView
                MarkerModelContent(mapView.model)
                // LaunchedEffect(Unit) runs once each time this enters composition, so the bitmap
                // render is not repeated on recomposition.
                LaunchedEffect(Unit) {
                    renderMarkerBitmap(mapView, view)
                }
            }
            1 -> {
                IconButton(onClick = payload as () -> Unit, content = AppBarContent.backIcon)
            }
            else -> {
                Text(
                    text = payload as String,
                    style = TypographyStyles.Default.bodyText
                )
            }
        }
    }
}
