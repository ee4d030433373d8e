/*
 * Dispatches three unrelated actions by kind, and first and second are reinterpreted in each
 * branch. Kind 0 navigates the ElnoVia coordinator to the donation-preferences destination with a
 * "bookingId" Bundle. Kind 1 walks the collection c of a fragment effect and, for each entry whose
 * fragment has a view, applies that entry's operation to the view within the given container. Any
 * other kind passes an event object to a Sentry SDK handler.
 */
package app.navigation;

import android.view.View;
import android.view.ViewGroup;

import io.sentry.u2_2;

import java.util.Iterator;

public final class MultiActionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiActionRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Both fields are read into locals once, before the switch, and each branch casts them to
        // its own types.
        Object first = this.first;
        Object second = this.second;
        switch (this.kind) {
            case 0:
                ElnoViaCoordinator elnoViaCoordinatorImpl = (ElnoViaCoordinator) first;
                String bookingId = (String) second;
                androidx.navigation.NavController navController = elnoViaCoordinatorImpl.getNavController();
                if (navController != null) {
                    navController.navigate(R.id.donationPreferencesFragment, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("bookingId", bookingId)));
                }
                break;
            case 1:
                androidx.fragment.app.g_2.g_3 effect = (androidx.fragment.app.g_2.g_3) first;
                ViewGroup container = (ViewGroup) second;
                // An empty collection does nothing.
                Iterator iterator = effect.c.iterator();
                while (iterator.hasNext()) {
                    androidx.fragment.app.Z_2.c_2 operation = ((androidx.fragment.app.g_2.h_2) iterator.next()).a;
                    View view = operation.c.getView();
                    // Entries whose fragment has no view yet are skipped rather than failing.
                    if (view != null) {
                        operation.a.a(view, container);
                    }
                }
                break;
            default:
                u2_2 event = (u2_2) second;
                ((io.sentry.p_2) first).d(event);
                break;
        }
    }
}
