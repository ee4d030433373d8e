package app.ui.components;

import android.content.DialogInterface;

import functions.Callback;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Callback callback;

    public DismissListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.callback.invoke();
    }
}
