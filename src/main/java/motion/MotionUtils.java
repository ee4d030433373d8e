/*
 * Shared interpolator instances and interpolation helpers for the motion code; lerp delegates to
 * MathUtils.interpolate.
 */
package motion;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import interpolation.AccelerateInterpolatorCompat;
import interpolation.DecelerateInterpolatorCompat;
import interpolation.EmphasizedInterpolator;

import math.MathUtils;

public final class MotionUtils {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final EmphasizedInterpolator emphasizedInterpolator = new EmphasizedInterpolator();
    public static final AccelerateInterpolatorCompat emphasizedAccelerateInterpolator = new AccelerateInterpolatorCompat();
    public static final DecelerateInterpolatorCompat emphasizedDecelerateInterpolator = new DecelerateInterpolatorCompat(DecelerateInterpolatorCompat.DEFAULT_CURVE);
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static float lerp(float startValue, float endValue, float amount) {
        return MathUtils.interpolate(endValue, startValue, amount, startValue);
    }

    /**
     * Example: start 0, end 10, bounds 0.2 to 0.6 and value 0.4 pass an amount of 0.5 to lerp.
     * Values at or beyond the bounds return the end values directly, which also keeps equal bounds
     * from dividing by zero for any non-NaN value.
     */
    public static float clampedLerp(float startValue, float endValue, float lowerBound, float upperBound, float value) {
        if (value <= lowerBound) {
            return startValue;
        }
        return value >= upperBound ? endValue : lerp(startValue, endValue, (value - lowerBound) / (upperBound - lowerBound));
    }

    public static int lerpInt(float amount, int start, int end) {
        // Rounds the scaled difference with Math.round. For example, amount 0.5 from 10 to 20
        // gives 15, and amount 0.25 from 0 to -2 rounds -0.5 up to 0.
        return Math.round(amount * (end - start)) + start;
    }
}
