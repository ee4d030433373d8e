package app.booking2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.runtime.withFrameNanos

/**
 * Draws the marker that [mapView]'s compose view ([view], kept out of sight) shows into a bitmap, once its content
 * has been composed, and hands it to the overlay's onBitmap while the marker is still wanted (its isVisible).
 */
suspend fun renderMarkerBitmap(mapView: MapOverlayView, view: View) {
    withFrameNanos { }
    val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    view.measure(unspecified, unspecified)
    val width = view.measuredWidth
    val height = view.measuredHeight
    if (width <= 0 || height <= 0) return
    view.layout(0, 0, width, height)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    if (mapView.isVisible()) {
        mapView.onBitmap(bitmap)
    }
}
