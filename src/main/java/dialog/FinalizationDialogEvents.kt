package dialog

import errors.ApiError
import ui.dialog.BaseDialogEvent

/** The server's refusal, with its message. */
class ApiErrorDialogEvent(error: ApiError) : BaseDialogEvent(messageString = error.message)

/** Asks whether to give up the screen: yes, no, shown, dismissed. */
class ConfirmDismissDialogEvent(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onShown: () -> Unit,
    onDismissed: () -> Unit,
) : BaseDialogEvent(
    messageString = "Give up this booking?",
    positiveRes = android.R.string.ok,
    negativeRes = android.R.string.cancel,
    positiveAction = onConfirm,
    negativeAction = onCancel,
    onDismiss = { onShown() }, // PairingResultHandler hands its dismissAction to ActionDialog, which runs it as it shows
    neutralAction = onDismissed, // and its neutralAction to the dialog's cancel (back, a touch outside)
)

/** Something went wrong. */
class GenericErrorDialogEvent : BaseDialogEvent(messageString = "Something went wrong.")

/** The request failed: try again. */
class RetryDialogEvent(onRetry: () -> Unit) : BaseDialogEvent(messageString = "The booking could not be sent.", positiveAction = onRetry)
