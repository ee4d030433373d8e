package alert.dialog

import android.content.DialogInterface

/** Runs the first button's action, when the button's text is a string resource. */
class FirstResButtonListener(private val action: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        action()
    }
}

/** Runs the first button's action, when the button's text is given as a string. */
class FirstTextButtonListener(private val action: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        action()
    }
}

/** Runs the second button's action, if it has one, when the button's text is a string resource. */
class SecondResButtonListener(private val action: (() -> Unit)?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        action?.invoke()
    }
}

/** Runs the second button's action, if it has one, when the button's text is given as a string. */
class SecondTextButtonListener(private val action: (() -> Unit)?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        action?.invoke()
    }
}

/** A cancelled action dialog (back pressed or touched outside) runs the dialog's positive action. */
class CancelListener(private val actionDialog: ActionDialog) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        actionDialog.positiveAction?.invoke()
    }
}
