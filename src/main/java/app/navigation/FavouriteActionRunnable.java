/*
 * Packs three navigation actions into one Runnable, chosen by kind, with two untyped Object slots
 * whose types depend on kind. Kind 0 navigates with a favourite's args through a
 * PairingCoordinatorImpl. Kind 1 navigates with a booking id unless hasFragment reports an
 * IxneVikFragment. Any other kind navigates with a booking id from a HistoryCoordinatorImpl. Each
 * path skips its step when no NavController is available.
 */
package app.navigation;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;

import com.belronex.core.domain.model.favourites.DomainFavourite;
import com.belronex.passengerapp.presentation.screens.ixneVik.IxneVikFragment;

import app.booking.view.HistoryCoordinatorImpl;
import app.di.BookingFavouriteActionsArgs;
import helpers.SnackbarHelper;
import kotlin.Pair;

public final class FavouriteActionRunnable implements Runnable {
    /**
     * Any value other than 0 or 1 takes the default branch, so kind 2 and kind 99 behave the same.
     */
    public final int kind;
    /**
     * Holds a PairingCoordinatorImpl for kind 0 and a booking id String for every other kind.
     */
    public final Object second;

    /**
     * Holds the DomainFavourite for kind 0, an ElnoViaCoordinator for kind 1, and a
     * HistoryCoordinatorImpl otherwise; a mismatch throws ClassCastException in run.
     */
    public final Object first;

    /**
     * The second parameter is stored in first and the third in second.
     */
    public FavouriteActionRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DomainFavourite domainFavourite = (DomainFavourite) this.first;
                BookingFavouriteActionsArgs args = new BookingFavouriteActionsArgs(domainFavourite);
                NavController findNavController = ((PairingCoordinatorImpl) this.second).findNavController();
                if (findNavController != null) {
                    SnackbarHelper.navigateWithArgs(findNavController, 2131296815, args);
                    return;
                }
                return;
            case 1:
                String name = IxneVikFragment.class.getName();
                ElnoViaCoordinator elnoViaCoordinator = (ElnoViaCoordinator) this.first;
                // Nothing is opened when hasFragment reports the IxneVikFragment class name.
                if (!elnoViaCoordinator.hasFragment(name)) {
                    // Builds a Bundle with the single key bookingId; the cast requires second to
                    // be a String or null.
                    Bundle create = BundleKt.bundleOf(new Pair<>("bookingId", (String) this.second));
                    NavController navHost = elnoViaCoordinator.getNavController();
                    if (navHost != null) {
                        navHost.navigate(2131296944, create);
                        return;
                    }
                    return;
                }
                return;
            default:
                NavController navController = ((HistoryCoordinatorImpl) this.first).getNavController();
                if (navController != null) {
                    navController.navigate(2131296852, BundleKt.bundleOf(new Pair<>("bookingId", (String) this.second)));
                    return;
                }
                return;
        }
    }
}
