/*
 * Animator type evaluator that blends two packed ARGB colors. Red, green and blue are raised to
 * the power 2.2 before blending and taken back by 1/2.2 afterwards, while alpha is blended
 * directly. evaluate only casts its arguments and delegates to evaluateArgb.
 */
package motion;

import android.animation.TypeEvaluator;

import math.MathUtils;

public final class ColorEvaluator implements TypeEvaluator {
    public static Integer evaluateArgb(float fraction, Integer startValue, Integer endValue) {
        int startArgb = startValue.intValue();
        float startAlpha = ((startArgb >> 24) & 255) / 255.0f;
        // Example: a channel value of 128 gives 128/255 ≈ 0.502, and 0.502^2.2 ≈ 0.22, so a mid
        // grey is blended as a darker linear value.
        float startRed = (float) Math.pow(((startArgb >> 16) & 255) / 255.0f, 2.2d);
        float startGreen = (float) Math.pow(((startArgb >> 8) & 255) / 255.0f, 2.2d);
        float startBlue = (float) Math.pow((startArgb & 255) / 255.0f, 2.2d);
        int endArgb = endValue.intValue();
        float endRed = (float) Math.pow(((endArgb >> 16) & 255) / 255.0f, 2.2d);
        float endGreen = (float) Math.pow(((endArgb >> 8) & 255) / 255.0f, 2.2d);
        float endBlue = (float) Math.pow((endArgb & 255) / 255.0f, 2.2d);
        // Uses the same argument order as MotionUtils.lerp: end, then start, fraction, start.
        float alpha = MathUtils.interpolate(((endArgb >> 24) & 255) / 255.0f, startAlpha, fraction, startAlpha);
        float red = MathUtils.interpolate(endRed, startRed, fraction, startRed);
        float green = MathUtils.interpolate(endGreen, startGreen, fraction, startGreen);
        float blue = MathUtils.interpolate(endBlue, startBlue, fraction, startBlue);
        float redOut = ((float) Math.pow(red, 0.45454545454545453d)) * 255.0f;
        float greenOut = ((float) Math.pow(green, 0.45454545454545453d)) * 255.0f;
        // Alpha goes into bits 24 to 31, so an opaque result comes out as a negative int.
        return Integer.valueOf((Math.round(redOut) << 16) | (Math.round(alpha * 255.0f) << 24) | (Math.round(greenOut) << 8) | Math.round(((float) Math.pow(blue, 0.45454545454545453d)) * 255.0f));
    }

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        return evaluateArgb(fraction, (Integer) startValue, (Integer) endValue);
    }
}
