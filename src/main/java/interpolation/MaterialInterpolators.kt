package interpolation

import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

/** The emphasized curve of the motion helpers (motion.MotionUtils): fast out, slow in, AndroidX's own. */
class EmphasizedInterpolator : Interpolator by FastOutSlowInInterpolator()

/** The emphasized accelerating curve of the motion helpers: fast out, linear in, AndroidX's own. */
class AccelerateInterpolatorCompat : Interpolator by FastOutLinearInInterpolator()

/** A decelerating curve read from a lookup table ([LutInterpolator]). */
class DecelerateInterpolatorCompat(curve: FloatArray) : LutInterpolator(curve) {
    companion object {
        /** Linear out, slow in: AndroidX's LinearOutSlowInInterpolator read at its 201 table steps. */
        @JvmField
        val DEFAULT_CURVE: FloatArray = LinearOutSlowInInterpolator().let { curve ->
            FloatArray(201) { step -> curve.getInterpolation(step / 200f) }
        }
    }
}
