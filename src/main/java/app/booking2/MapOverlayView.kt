/*
 * A FrameLayout holding a marker model, a visibility callback and a bitmap callback. It hosts a
 * hidden ComposeView that renders the model through the kind-0 compose path, which also triggers
 * rendering of the marker bitmap.
 */
package app.booking2

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import app.marker.MarkerModelBase
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity

@SuppressLint("ViewConstructor")
class MapOverlayView(
    activity: BookingActivity,
    val model: MarkerModelBase,
    val isVisible: () -> Boolean,
    val onBitmap: (Bitmap) -> Unit
) : FrameLayout(activity) {
    init {
        val view = ComposeView(activity)
        // GONE keeps the compose view off screen, and the layout params of -2, WRAP_CONTENT, size
        // it to its content.
        view.visibility = View.GONE
        view.layoutParams = LayoutParams(-2, -2)
        addView(view)
        view.setContent {
            BookingComposeWrapper(this@MapOverlayView, 0)()
        }
    }
}
