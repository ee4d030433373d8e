package ui.dialog

import app.util.Callback

/** The dialog for a request that failed: closing it runs the given callback. */
class DismissRequestAction(
    onDismiss: Callback<Unit>? = null
) : BaseDialogEvent(
    titleRes = R.string.error_title,
    onDismiss = onDismiss
)
