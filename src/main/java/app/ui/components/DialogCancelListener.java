/*
 * Forwards a dialog cancel, such as a back press or an outside tap, to the onCancel action of a
 * CustomAlertDialog2.
 */
package app.ui.components;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final CustomAlertDialog2 alertDialog;

    public DialogCancelListener(CustomAlertDialog2 alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Looked up on each cancel and invoked without a null check.
        this.alertDialog.getOnCancel().invoke();
    }
}
