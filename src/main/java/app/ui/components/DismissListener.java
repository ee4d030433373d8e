/*
 * Runs a stored action whenever the dialog is dismissed, whatever the cause.
 */
package app.ui.components;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Function0 callback;

    public DismissListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The callback is invoked without a null check.
        this.callback.invoke();
    }
}
