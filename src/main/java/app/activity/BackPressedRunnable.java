/*
 * Runs the activity's back-press handling as a Runnable and swallows two known framework failures.
 * Any other exception is rethrown unchanged.
 */
package app.activity;

import androidx.activity.ComponentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BackPressedRunnable implements Runnable {
    public final ComponentActivity activity;

    public BackPressedRunnable(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }

    @Override
    public final void run() {
        ComponentActivity componentActivity = activity;
        try {
            ComponentActivity.access$onBackPressed$s1027565324(componentActivity);
        } catch (IllegalStateException exception) {
            // Only the exact message raised when an action follows onSaveInstanceState is ignored;
            // any other IllegalStateException propagates.
            if (!Intrinsics.areEqual(exception.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                throw exception;
            }
        } catch (NullPointerException exception) {
            // A NullPointerException is ignored only when its text matches the missing
            // fragment-host handler case exactly.
            if (!Intrinsics.areEqual(exception.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                throw exception;
            }
        }
    }
}
