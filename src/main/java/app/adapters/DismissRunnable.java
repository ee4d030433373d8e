/*
 * Packs three deferred actions into one Runnable selected by kind. One disposes a stored
 * Disposable. The other two pop the back stack of a navigation controller, found either from a
 * coordinator's current activity or from a history coordinator. When no controller is found, the
 * navigation branches do nothing.
 */
package app.adapters;

import app.navigation.PrebookingPaymentAuthorizationCoordinator;

public final class DismissRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DismissRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((disposables.Disposable) this.target).dispose();
                return;
            case 1:
                // The controller is looked up when the runnable executes rather than when it is
                // built, so it follows whichever activity is current then. A null result is
                // skipped silently.
                androidx.navigation.NavController findNavController = app.extensions.ActivityExtensionsKt.findNavController(((PrebookingPaymentAuthorizationCoordinator) this.target).getActivityHolder().getCurrentActivity());
                if (findNavController != null) {
                    findNavController.popBackStack();
                    return;
                }
                return;
            default:
                androidx.navigation.NavController navController = ((app.booking.view.HistoryCoordinatorImpl) this.target).getNavController();
                if (navController != null) {
                    navController.popBackStack();
                    return;
                }
                return;
        }
    }
}
