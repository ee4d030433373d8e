/*
 * Turns a map marker from one bearing to another as an animation runs. Each frame sets the
 * rotation to the start angle plus the animated fraction of the signed shortest difference,
 * wrapped into 0 to 360.
 */
package app.map.animation;

import android.animation.ValueAnimator;

import com.google.android.gms.maps.model.Marker;

import kotlin.jvm.internal.Intrinsics;

public final class RotationAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final float fromRotation;
    public final Marker marker;
    public final float toRotation;

    public RotationAnimatorListener(Marker marker, float f, float f2) {
        this.marker = marker;
        this.fromRotation = f;
        this.toRotation = f2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Intrinsics.checkNotNullParameter(valueAnimator, "animation");
        float animatedFraction = valueAnimator.getAnimatedFraction();
        float f2 = 360;
        // Rotate along the shorter direction.
        float f = (this.toRotation - this.fromRotation + f2) % f2;
        // Example: from 350 to 10 gives a difference of 20, so halfway sets (10 + 350 + 360) % 360
        // = 0. From 10 to 350 gives 340, which is taken as -20.
        this.marker.setRotation((animatedFraction * (f > 180.0f ? f - f2 : f) + this.fromRotation + f2) % f2);
    }
}
