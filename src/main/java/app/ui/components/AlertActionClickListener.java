package app.ui.components;

import android.view.View;

import dialog.DialogWindow;
import functions.Callback;

public final class AlertActionClickListener implements View.OnClickListener {
    public final Callback callback;
    public final CustomAlertDialog2 alertDialog;

    public AlertActionClickListener(Callback callback, CustomAlertDialog2 alertDialog) {
        this.callback = callback;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        Callback callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
        DialogWindow dialogWindow = this.alertDialog.dialog;
        if (dialogWindow != null) {
            dialogWindow.dismiss();
        }
    }
}
