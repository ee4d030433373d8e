/*
 * Handles three deferred actions chosen by kind, casting first and second in each branch. Kind 0
 * opens the check-pending-info destination on the ElnoVia coordinator with a "bookingId" Bundle.
 * Kind 1 marks a fragment special effect as completed for its operation, logging a message first
 * when verbose FragmentManager logging is on. Any other kind installs a given NavGraph on the main
 * coordinator's NavController.
 */
package app.navigation;

import android.util.Log;

import app.main.MainCoordinator;

public final class TransitionCompleteRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TransitionCompleteRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                ElnoViaCoordinator elnoViaCoordinatorImpl = (ElnoViaCoordinator) first;
                String bookingId = (String) second;
                androidx.navigation.NavController navController = elnoViaCoordinatorImpl.getNavController();
                if (navController != null) {
                    navController.navigate(R.id.checkPendingInfoFragment, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("bookingId", bookingId)));
                }
                break;
            case 1:
                androidx.fragment.app.SpecialEffectsController.Operation operation = (androidx.fragment.app.SpecialEffectsController.Operation) first;
                androidx.fragment.app.SpecialEffectsController.Effect effect = (androidx.fragment.app.SpecialEffectsController.Effect) second;
                // Level 2 is Log.VERBOSE, so the message string is only built when the
                // FragmentManager tag is loggable at verbose level.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                }
                // Completion is reported after the log check and happens whether or not logging is
                // enabled.
                operation.completeEffect(effect);
                break;
            default:
                MainCoordinator mainCoordinator = (MainCoordinator) first;
                androidx.navigation.NavGraph navDestination = (androidx.navigation.NavGraph) second;
                androidx.navigation.NavController navController2 = mainCoordinator.getNavController();
                if (navController2 != null) {
                    // The null Bundle means the new graph's start destination receives no
                    // arguments. The existing back stack is replaced.
                    navController2.setGraph(navDestination, null);
                }
                break;
        }
    }
}
