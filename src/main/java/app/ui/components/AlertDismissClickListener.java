/*
 * Click handler that invokes an optional callback and then dismisses the dialog held by a
 * CustomAlertDialog2. The dialog is looked up at click time.
 */
package app.ui.components;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function0;

public final class AlertDismissClickListener implements View.OnClickListener {
    public final Function0 callback;
    public final CustomAlertDialog2 alertDialog;

    public AlertDismissClickListener(Function0 callback, CustomAlertDialog2 alertDialog) {
        this.callback = callback;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        Function0 callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
        // The dialog is fetched on each click rather than captured, so a dialog assigned after
        // this listener was built is still the one dismissed; null means there is nothing to
        // close.
        AlertDialog dialogWindow = this.alertDialog.getDialog();
        if (dialogWindow != null) {
            dialogWindow.dismiss();
        }
    }
}
