/*
 * Click handler for a CustomAlertDialog that reports the checkbox's checked state to an optional
 * callback and then dismisses the dialog.
 */
package app.ui.components;

import android.view.View;
import android.widget.CheckBox;

import kotlin.jvm.functions.Function1;

import androidx.appcompat.app.AlertDialog;

public final class CheckboxClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final CheckBox checkBox;
    public final CustomAlertDialog alertDialog;

    public CheckboxClickListener(Function1 callback, CheckBox checkBox, CustomAlertDialog alertDialog) {
        this.callback = callback;
        this.checkBox = checkBox;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        Function1 function1 = this.callback;
        if (function1 != null) {
            // The state is read at click time, not at construction, so the callback sees the
            // user's last toggle; it is boxed because Function1 takes an Object.
            function1.invoke(Boolean.valueOf(this.checkBox.isChecked()));
        }
        // Reads the dialog field directly; when it is null, nothing is dismissed.
        AlertDialog dialogWindow = this.alertDialog.dialog;
        if (dialogWindow != null) {
            dialogWindow.dismiss();
        }
    }
}
