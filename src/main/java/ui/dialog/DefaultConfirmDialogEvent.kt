/*
 * Thin BaseDialogEvent subclass: the constructor passes each of its twelve nullable arguments
 * straight to the base under the same name, and a companion keeps a ready-made event for reuse.
 */
package ui.dialog

import app.util.Callback
import pairing.finalization.CancelDismissDialogAltRef
import pairing.finalization.CancelDismissDialogRef
import pairing.finalization.ConfirmDismissDialogRef
import pairing.finalization.ConfirmDismissDialogShownRef

/**
 * With no arguments the result has every forwarded field null; named arguments let a caller fill
 * any subset, for example only titleRes and messageRes, as instance below does.
 */
class DefaultConfirmDialogEvent(
    iconRes: Int? = null,
    titleRes: Int? = null,
    titleString: String? = null,
    messageRes: Int? = null,
    messageString: String? = null,
    positiveRes: Int? = null,
    negativeRes: Int? = null,
    confirmDismissShown: ConfirmDismissDialogShownRef? = null,
    cancelDismiss: CancelDismissDialogRef? = null,
    cancelDismissAlt: CancelDismissDialogAltRef? = null,
    onDismiss: Callback<Unit>? = null,
    confirmDismiss: ConfirmDismissDialogRef? = null
): BaseDialogEvent(
    iconRes = iconRes,
    titleRes = titleRes,
    titleString = titleString,
    messageRes = messageRes,
    messageString = messageString,
    positiveRes = positiveRes,
    negativeRes = negativeRes,
    confirmDismissShown = confirmDismissShown,
    cancelDismiss = cancelDismiss,
    cancelDismissAlt = cancelDismissAlt,
    onDismiss = onDismiss,
    confirmDismiss = confirmDismiss
) {

    companion object {
        /**
         * A single shared object built on first companion access; its callbacks are null, so
         * reusing it on several screens shares no handlers.
         */
        val instance = DefaultConfirmDialogEvent(
            titleRes = R.string.m45__rideState_cancel_en,
            messageRes = R.string.m45__rideState_cancelConfirm_en
        )
    }
}
