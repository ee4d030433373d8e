/*
 * Both callbacks are optional; onDismiss is overridden here and also passed to the base
 * constructor, so the base receives the same value.
 */
package ui.dialog

import app.util.Callback

data class SessionExpiredError(
    override val onShownCallback: Callback<Unit>? = null,
    override val onDismiss: Callback<Unit>? = null
) : BaseDialogEvent(
    titleRes = R.string.pprInterface_sessionTimeout_title,
    messageRes = R.string.pprInterface_sessionTimeout_text,
    onDismiss = onDismiss
)
