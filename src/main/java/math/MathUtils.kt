package math

/** The linear interpolation that the motion helpers call: `(end - start) * fraction + origin`. */
object MathUtils {
    @JvmStatic
    fun interpolate(end: Float, start: Float, fraction: Float, origin: Float): Float = (end - start) * fraction + origin
}
