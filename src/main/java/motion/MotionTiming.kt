package motion

import android.animation.TimeInterpolator

/** How one property of a [MotionSpec] animates: its start delay, duration, curve and repetition (read from its animator). */
data class MotionTiming(
    @JvmField var delay: Long = 0,
    @JvmField var duration: Long = 300,
    @JvmField var interpolator: TimeInterpolator? = null,
    @JvmField var repeatCount: Int = 0,
    @JvmField var repeatMode: Int = 1,
)
