package app.ui.components;

import android.view.View;

import dialog.DialogWindow;
import functions.Callback;

public final class DialogActionClickListener implements View.OnClickListener {
    public final Callback callback;
    public final CustomAlertDialog alertDialog;

    public DialogActionClickListener(Callback callback, CustomAlertDialog alertDialog) {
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
