package ui.dialog

import app.util.Callback

/** The screen is asked to close (the back key on the payment authorization), running [onDismiss] if given. */
class DismissEvent(onDismiss: Callback<Unit>?) : BaseDialogEvent(onDismiss = onDismiss)
