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
                nav.Navigator findNavController = app.ui.util.ViewExtensionsKt.findNavController(((PrebookingPaymentAuthorizationCoordinator) this.target).activityHolder.get());
                if (findNavController != null) {
                    findNavController.popBackStack();
                    return;
                }
                return;
            default:
                nav.Navigator navController = ((app.booking.view.HistoryCoordinatorImpl) this.target).getNavController();
                if (navController != null) {
                    navController.popBackStack();
                    return;
                }
                return;
        }
    }
}
