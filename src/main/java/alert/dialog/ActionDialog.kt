package alert.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.ui.components.DismissListener
import app.screens.cardactions.SwitchFunction

/**
 * Action dialog
 *
 * @constructor
 *
 * @param context Context?
 * @param title String?
 * @param titleRes Int?
 * @param message String?
 * @param messageRes Int?
 * @param button1Text String?
 * @param button1Res Int?
 * @param button1Action () -> Unit
 * @param button2Text String?
 * @param button2Res Int?
 * @param button2Action (() -> Unit)?
 * @param switchFunction SwitchFunction?
 * @param positiveAction (() -> Unit)?
 * @param negativeAction (() -> Unit)?
 */
class ActionDialog(
    context: Context?,
    title: String? = null,
    titleRes: Int? = null,
    message: String? = null,
    messageRes: Int? = null,
    button1Text: String? = null,
    button1Res: Int? = null,
    button1Action: () -> Unit,
    button2Text: String? = null,
    button2Res: Int? = null,
    button2Action: (() -> Unit)? = null,
    switchFunction: SwitchFunction? = null,
    val positiveAction: (() -> Unit)? = null,
    private val negativeAction: (() -> Unit)? = null,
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

                when {
                    messageRes != null -> setMessage(messageRes)
                    message != null -> setMessage(message)
                }

                when {
                    button1Res != null -> setPositiveButton(
                        button1Res,
                        FirstResButtonListener(button1Action)
                    )

                    button1Text != null -> setPositiveButton(
                        button1Text,
                        FirstTextButtonListener(button1Action)
                    )
                }

                when {
                    button2Res != null -> setNegativeButton(
                        button2Res,
                        SecondResButtonListener(button2Action)
                    )

                    button2Text != null -> setNegativeButton(
                        button2Text,
                        SecondTextButtonListener(button2Action)
                    )
                }

                if (positiveAction != null) {
                    setOnCancelListener(CancelListener(this@ActionDialog))
                }

                switchFunction?.let {
                    setOnDismissListener(DismissListener(it))
                }
            }

            dialog = builder.create()
        }
    }
    //endregion

    //region public functions
    fun show() {
        negativeAction?.invoke()
        dialog?.show()
    }
    //endregion
}
