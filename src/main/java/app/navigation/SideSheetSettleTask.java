/*
 * Runnable dispatching on kind: 0 passes two fixed ids to DialogNavigator.showAlert for the
 * pairing coordinator, 1 pops the history coordinator's back stack, and any other kind runs a step
 * on a SideSheetBehavior.d_2 target and its enclosing behavior.
 */
package app.navigation;

import app.booking.view.HistoryCoordinatorImpl;
import app.dialogs.DialogNavigator;

import com.google.android.material.sidesheet.SideSheetBehavior;

import androidx.navigation.NavController;

public final class SideSheetSettleTask implements java.lang.Runnable {
    public final int kind;
    public final java.lang.Object target;

    public SideSheetSettleTask(java.lang.Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int n = this.kind;
        java.lang.Object object = this.target;
        switch (n) {
            default: {
                SideSheetBehavior.d_2 tracker = (SideSheetBehavior.d_2) object;
                // settling acts as a flag that becomes 1 only when behavior.l exists and its f()
                // returns true; then tracker.a is called with tracker.a, otherwise behavior.x gets
                // tracker.a only while behavior.k equals 2. Field b is cleared first in either
                // case.
                int settling = 0;
                tracker.b = false;
                SideSheetBehavior behavior = tracker.this$0;
                T1.c_2 dragHelper = behavior.l;
                if (dragHelper != null && dragHelper.f()) {
                    settling = 1;
                }
                if (settling != 0) {
                    tracker.a(tracker.a);
                } else if (behavior.k == 2) {
                    behavior.x(tracker.a);
                }
                return;
            }
            case 1: {
                NavController navController = ((HistoryCoordinatorImpl) object).getNavController();
                if (navController != null) {
                    navController.popBackStack();
                }
                return;
            }
            // Kind 0 has no statements of its own and drops out of the switch to the code below;
            // the other branches return first, so only kind 0 reaches it.
            case 0:
        }
        NavController navController = ((PairingCoordinatorImpl) object).getNavController();
        if (navController != null) {
            DialogNavigator.showAlert(navController, 2131296952, 2131296943);
        }
    }
}
