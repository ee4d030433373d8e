package alert.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.adapters.CancelCallback
import app.adapters.DialogListener
import app.adapters.DismissCallback
import app.prebooking.SwitchableAction

/**
 * Confirmation dialog
 *
 * @constructor
 *
 * @param context Context?
 * @param title String?
 * @param titleRes Int?
 * @param messageRes Int?
 * @param message String?
 * @param positiveButtonRes Int
 * @param action SwitchableAction
 * @param dismissCallback DismissCallback
 * @param cancelable Boolean
 * @param cancelCallback CancelCallback
 * @param listener DialogListener
 */
class ConfirmationDialog(
    context: Context?,
    title: String?,
    titleRes: Int?,
    messageRes: Int?,
    message: String?,
    positiveButtonRes: Int,
    action: SwitchableAction,
    dismissCallback: DismissCallback,
    cancelable: Boolean,
    cancelCallback: CancelCallback,
    private val listener: DialogListener,
) {

    //region private properties
    private var dialog: AlertDialog? = null
    //endregion

    //region initialisation
    init {
        if (context != null) {
            val builder = AlertDialog.Builder(context)

            with(builder) {
                when {
                    titleRes != null -> setTitle(titleRes)
                    title != null -> setTitle(title)
                }

                setCancelable(cancelable)

                when {
                    messageRes != null -> setMessage(messageRes)
                    message != null -> setMessage(message)
                }

                setPositiveButton(
                    positiveButtonRes,
                    PositiveClickHandler(action)
                )

                setOnDismissListener(DismissHandler(dismissCallback))

                setOnCancelListener(CancelHandler())
            }
            dialog = builder.show()
        }
    }
    //endregion

    /**
     * Click handler for positive button
     *
     * @constructor
     *
     * @param action SwitchableAction
     */
    private class PositiveClickHandler(
        private val action: SwitchableAction,
    ) : DialogInterface.OnClickListener {

        //region overrides
        override fun onClick(
            p0: DialogInterface?,
            p1: Int
        ) {
            action.invoke()
        }
        //endregion
    }

    /**
     * Dismiss listener handler
     *
     * @constructor
     *
     * @param dismissCallback DismissCallback
     */
    private class DismissHandler(
        private val dismissCallback: DismissCallback,
    ) : DialogInterface.OnDismissListener {

        //region overrides
        override fun onDismiss(p0: DialogInterface?) {
            dismissCallback.onDismiss()
        }
        //endregion
    }

    /**
     * Cancel listener handler
     */
    private inner class CancelHandler : DialogInterface.OnCancelListener {

        //region overrides
        override fun onCancel(p0: DialogInterface?) {
            listener.onCancel()
        }
        //endregion
    }
}
