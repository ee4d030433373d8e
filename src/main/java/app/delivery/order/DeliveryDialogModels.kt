package app.delivery.order

import app.util.Callback
import com.belronex.passengerapp.R
import ui.dialog.BaseDialogEvent

/** The delivery's offer could not be had: the dialog's action tries the order again. */
class ErrorDialogModel(onAction: () -> Unit) :
    BaseDialogEvent(titleRes = R.string.error_title, messageRes = R.string.unavailable_service, positiveAction = onAction)

/** Fetching the delivery's offer failed. */
class GenericErrorDialogModel(onConfirm: Callback<Unit>, onDismiss: Callback<Unit>) :
    BaseDialogEvent(titleRes = R.string.error_title, positiveAction = onConfirm, onDismiss = onDismiss)
