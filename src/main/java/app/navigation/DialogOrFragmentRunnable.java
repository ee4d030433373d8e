/*
 * Depending on kind, either passes two destination ids to AlertHolder.showAlert through the
 * booking coordinator's NavController, or walks a list held on a FragmentManager. The target's
 * type must match kind: a PlaceBookingCoordinator for 0 and a FragmentManager for any other value.
 */
package app.navigation;

import androidx.fragment.app.FragmentManager;

import app.alert.AlertHolder;

public final class DialogOrFragmentRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DialogOrFragmentRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PlaceBookingCoordinator placeBookingCoordinatorImpl = (PlaceBookingCoordinator) this.target;
                androidx.navigation.NavController navController = placeBookingCoordinatorImpl.getNavController();
                // Skipped when the coordinator has no NavController attached.
                if (navController != null) {
                    AlertHolder.showAlert(navController, R.id.greetGenerationFragment, R.id.appRevocationFragment);
                }
                break;
            default:
                for (FragmentManager.k callback : ((FragmentManager) this.target).o) {
                    callback.getClass();
                }
                break;
        }
    }
}
