/*
 * Fixed title and message; the optional onDismiss is both overridden here and handed to the base
 * constructor.
 */
package ui.dialog

import app.util.Callback

data class TooManyAttemptsError(
    override val onDismiss: Callback<Unit>? = null
) : BaseDialogEvent(
    titleRes = R.string.pprInterface_tooManyAttempts_title,
    messageRes = R.string.pprInterface_tooManyAttempts_text,
    onDismiss = onDismiss
)
