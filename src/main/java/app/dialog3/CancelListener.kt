package app.dialog3

import android.content.DialogInterface

/** Runs the message dialog's cancel action when the dialog is cancelled. */
class CancelListener(private val messageDialog: MessageDialog) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        messageDialog.onCancel?.invoke()
    }
}
