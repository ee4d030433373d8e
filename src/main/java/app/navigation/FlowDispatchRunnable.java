/*
 * Two actions share this Runnable through kind. Kind 0 wraps two strings in StringPairArgs and
 * navigates the ElnoVia coordinator's NavController with that object. Any other kind hands a View
 * and a Rect to a fragment library helper. The second branch never reads first, so its value does
 * not matter there.
 */
package app.navigation;

import android.graphics.Rect;
import android.view.View;

import app.di.StringPairArgs;

public final class FlowDispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public FlowDispatchRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The args take first and second in that order, and they are built before the
                // NavController check, so they exist even when navigation is skipped.
                StringPairArgs storedData = new StringPairArgs((String) this.first, (String) this.second);
                ElnoViaCoordinator elnoViaCoordinatorImpl = (ElnoViaCoordinator) this.third;
                androidx.navigation.NavController navController = elnoViaCoordinatorImpl.getNavController();
                if (navController != null) {
                    navController.navigate(storedData);
                }
                break;
            default:
                // Here second must be a View and third a Rect. Any other types fail the casts.
                Rect focusRect = (Rect) this.third;
                androidx.fragment.app.U_2.j((View) this.second, focusRect);
                break;
        }
    }
}
