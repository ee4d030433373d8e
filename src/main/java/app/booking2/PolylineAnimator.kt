/*
 * Grows a polyline on each animation frame by showing the first N route points.
 */
package app.booking2

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline

class PolylineAnimator(
    private val polyline: Polyline,
    private val points: ArrayList<LatLng>
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animated value is used as a point count, so the animator must run over ints from 0
        // to points.size; with 10 points, a value of 4 shows the first 4.
        val percentageCompletion = animation.animatedValue as Int
        val slicedPoints = points.subList(0, percentageCompletion)

        polyline.points = slicedPoints
    }
}
