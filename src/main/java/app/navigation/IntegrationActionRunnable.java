/*
 * Dispatches on kind to one of three actions on a single untyped target. Kind 0 pops a
 * PlaceDeliveryCoordinator's back stack once. Kind 1 calls a() on an AppLifecycleIntegration.
 * Other kinds pop a FavouriteActionsViewImpl's stack back to a fixed id. The target's type must
 * match kind, or the cast throws.
 */
package app.navigation;

import androidx.navigation.NavController;

import app.favourites.FavouriteActionsViewImpl;
import io.sentry.android.core.AppLifecycleIntegration;

public final class IntegrationActionRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public IntegrationActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PlaceDeliveryCoordinator placeDeliveryCoordinator = (PlaceDeliveryCoordinator) this.target;
                NavController navController = placeDeliveryCoordinator.findNavController();
                if (navController != null) {
                    navController.popBackStack();
                }
                return;
            case 1:
                ((AppLifecycleIntegration) this.target).a();
                return;
            default:
                FavouriteActionsViewImpl favouriteActionsViewImpl = (FavouriteActionsViewImpl) this.target;
                NavController findNavController = favouriteActionsViewImpl.findNavController();
                if (findNavController != null) {
                    // false keeps the destination with that id and drops only what sits above it.
                    findNavController.popBackStack(2131296886, false);
                }
                return;
        }
    }
}
