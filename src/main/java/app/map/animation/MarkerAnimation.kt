/*
 * Animates a Google Maps marker to a new position, moving it through SlerpPositionUpdater while
 * turning it toward the bearing of travel. A file-level map keeps one AnimatorSet per marker, and
 * each call cancels the marker's previous set before starting a new one.
 */
package app.map.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import geo.GeoPoint
import app.geo.helpers.GeoHelper
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

private val animatorsByMarker = mutableMapOf<Marker, AnimatorSet>()

fun Marker.animateMarkerTo(newPosition: LatLng, duration: Long) {
    val currentAnimator = animatorsByMarker[this]
    // Cancelling a running set calls its listener's onAnimationEnd, which removes this marker from
    // the map, so the new set is stored only after this line.
    currentAnimator?.cancel()

    val startPosition = this.position
    val startRotation = this.rotation
    val geoHelper = GeoHelper()
    val endPosition = newPosition
    val endRotation = geoHelper.getBearingFromPointBetweenTwoCoordinates(
        GeoPoint(startPosition.latitude, startPosition.longitude),
        GeoPoint(endPosition.latitude, endPosition.longitude),
        false
    )

    val startCoordinateAnimator = ValueAnimator.ofFloat(0.0F, 1.0F).apply {
        // The move runs for the given duration minus one second, while the turn runs for one
        // second, and both start together; for example, 3000 ms gives a 2000 ms move and a 1000 ms
        // turn.
        this.duration = duration - 1 * 1000L

        addUpdateListener(
            SlerpPositionUpdater(
                this@animateMarkerTo, geoHelper, startPosition, endPosition
            )
        )
    }

    val startRotationAnimator = ValueAnimator.ofFloat(0.0F, 1.0F).apply {
        this.duration = 1 * 1000L

        addUpdateListener(
            RotationAnimatorListener(
                this@animateMarkerTo, startRotation, (endRotation + 360.0F) % 360.0F
            )
        )
    }

    val animatorSet = AnimatorSet().apply {
        playTogether(startCoordinateAnimator, startRotationAnimator)
    }

    animatorsByMarker[this] = animatorSet
    animatorSet.start()

    animatorSet.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(p0: Animator) = Unit
        override fun onAnimationRepeat(p0: Animator) = Unit

        override fun onAnimationEnd(p0: Animator) {
            animatorsByMarker.remove(this@animateMarkerTo)
            animatorSet.removeAllListeners()
        }

        override fun onAnimationCancel(p0: Animator) = Unit
    })
}
