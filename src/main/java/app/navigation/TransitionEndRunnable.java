/*
 * Either pops the top entry off the ElnoVia coordinator's back stack (kind 0) or, for any other
 * kind, notifies every entry in a fragment effect's collection c that the transitions for all
 * operations have finished.
 */
package app.navigation;

import android.util.Log;

import java.util.Iterator;

public final class TransitionEndRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TransitionEndRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ElnoViaCoordinator elnoViaCoordinatorImpl = (ElnoViaCoordinator) this.target;
                androidx.navigation.NavController navController = elnoViaCoordinatorImpl.getNavController();
                if (navController != null) {
                    navController.popBackStack();
                }
                break;
            default:
                androidx.fragment.app.g_2.g_3 effect = (androidx.fragment.app.g_2.g_3) this.target;
                // Level 2 is Log.VERBOSE, so the message is written only if the FragmentManager
                // tag allows verbose output.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed");
                }
                // Each entry is handed the same effect object, in collection order. An empty
                // collection leaves only the optional log line.
                Iterator iterator = effect.c.iterator();
                while (iterator.hasNext()) {
                    ((androidx.fragment.app.g_2.h_2) iterator.next()).a.c(effect);
                }
                break;
        }
    }
}
