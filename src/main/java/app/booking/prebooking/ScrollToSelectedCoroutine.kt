package app.booking.prebooking

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.math.roundToInt

/**
 * Animates [mgr] so that its scroll position matches the vertical offset of
 * [layoutCoords] inside its parent layout.
 */
class ScrollToSelectedCoroutine(
    private val mgr: ScrollState,
    private val layoutCoords: LayoutCoordinates,
) {
    suspend fun scroll() {
        val parent = layoutCoords.parentLayoutCoordinates
        val y = (parent?.localPositionOf(layoutCoords, Offset.Zero) ?: Offset.Zero).y.roundToInt()
        mgr.animateScrollBy((y - mgr.value).toFloat(), spring())
    }
}
