/*
 * Builds per-property animation timings from an animator resource or a list of animators.
 * fromResource inflates the resource and passes either the children of an AnimatorSet or the lone
 * animator to fromAnimators. fromAnimators records each ObjectAnimator's value holders and a
 * MotionTiming under its property name. Equality and the hash code depend only on the timings, so
 * two specs with equal timings but different property values compare equal.
 */
package motion;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import androidx.collection.ArrayMap;

public final class MotionSpec {
    /**
     * Keyed by property name; a later animator for the same property replaces the earlier entry.
     */
    public final ArrayMap<String, MotionTiming> timings = new ArrayMap<>();
    /**
     * Uses the same keys as timings, but takes no part in equals, hashCode or toString.
     */
    public final ArrayMap<String, PropertyValuesHolder[]> propertyValues = new ArrayMap<>();

    /**
     * Returns null when inflation yields null or when anything in the try throws, including
     * fromAnimators rejecting a child. The exception is logged with the resource id in hex instead
     * of being propagated.
     */
    public static MotionSpec fromResource(Context context, int id) {
        try {
            Animator animatorLoadAnimator = AnimatorInflater.loadAnimator(context, id);
            if (animatorLoadAnimator instanceof AnimatorSet) {
                // Only the direct children are read, so a nested AnimatorSet child makes
                // fromAnimators throw, and that exception is logged below.
                return fromAnimators(((AnimatorSet) animatorLoadAnimator).getChildAnimations());
            }
            if (animatorLoadAnimator != null) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(animatorLoadAnimator);
                return fromAnimators(arrayList);
            }
        } catch (Exception e) {
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(id), e);
        }
        return null;
    }

    public static MotionSpec fromAnimators(ArrayList arrayList) {
        MotionSpec motionSpec = new MotionSpec();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) arrayList.get(i);
            if (animator instanceof ObjectAnimator) {
                ObjectAnimator objectAnimator = (ObjectAnimator) animator;
                String propertyName = objectAnimator.getPropertyName();
                PropertyValuesHolder[] values = objectAnimator.getValues();
                motionSpec.propertyValues.put(propertyName, values);
                String propertyName2 = objectAnimator.getPropertyName();
                long startDelay = objectAnimator.getStartDelay();
                long duration = objectAnimator.getDuration();
                TimeInterpolator interpolator = objectAnimator.getInterpolator();
                // Platform interpolators are swapped for the emphasized ones in MotionUtils.
                // Accelerate-decelerate, or no interpolator at all, becomes
                // emphasizedInterpolator, and accelerate and decelerate get their emphasized
                // variants. Any other interpolator is kept as it is.
                TimeInterpolator timeInterpolator = interpolator instanceof AccelerateDecelerateInterpolator ? MotionUtils.emphasizedInterpolator : interpolator == null ? MotionUtils.emphasizedInterpolator : interpolator instanceof AccelerateInterpolator ? MotionUtils.emphasizedAccelerateInterpolator : interpolator instanceof DecelerateInterpolator ? MotionUtils.emphasizedDecelerateInterpolator : interpolator;
                MotionTiming timing = new MotionTiming();
                timing.repeatCount = 0;
                timing.repeatMode = 1;
                timing.delay = startDelay;
                timing.duration = duration;
                timing.interpolator = timeInterpolator;
                // The repeat count and mode are copied from the animator, replacing the starting
                // values set above.
                timing.repeatCount = objectAnimator.getRepeatCount();
                timing.repeatMode = objectAnimator.getRepeatMode();
                motionSpec.timings.put(propertyName2, timing);
            } else {
                // Any animator that is not an ObjectAnimator aborts the whole build, so no partial
                // spec is ever returned.
                throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
            }
        }
        return motionSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionSpec)) {
            return false;
        }
        return this.timings.equals(((MotionSpec) obj).timings);
    }

    @Override
    public final int hashCode() {
        return this.timings.hashCode();
    }

    @Override
    public final String toString() {
        return "\n" + MotionSpec.class.getName() + "{" + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
    }
}
