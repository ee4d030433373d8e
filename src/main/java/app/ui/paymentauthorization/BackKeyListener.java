/*
 * Turns a back-key release in the payment authorization dialog into a dismiss request on the
 * fragment's view model.
 */
package app.ui.paymentauthorization;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final PaymentAuthorizationFragment androidUiModeManager;

    public BackKeyListener(final PaymentAuthorizationFragment androidUiModeManager) {
        this.androidUiModeManager = androidUiModeManager;
    }

    @Override
    public final boolean onKey(final DialogInterface dialogInterface, final int n, final KeyEvent keyEvent) {
        // 4 is the back key, 1 is the key-up action
        if (n == 4 && keyEvent.getAction() == 1) {
            ((PaymentAuthorizationViewModel)androidUiModeManager.getViewModel()).requestDismiss();
            // Consuming the release stops the dialog's own back handling; any other key or action
            // returns false and falls through to it.
            return true;
        }
        return false;
    }
}
