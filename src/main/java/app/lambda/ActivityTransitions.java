/*
 * Applies a fixed pair of animation resources as the transition override of the given activity.
 */
package app.lambda;

import android.app.Activity;

public final class ActivityTransitions
{
    public static void overrideTransition(final Activity activity) {
        activity.overrideActivityTransition(1, 2130772026, 2130772027);
    }
}
