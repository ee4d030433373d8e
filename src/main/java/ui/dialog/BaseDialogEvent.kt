package ui.dialog

import app.util.Callback

/** A dialog that a view model asks its screen to show: texts by resource or string, buttons and their actions. */
open class BaseDialogEvent(
    open val iconRes: Int? = null,
    open val titleRes: Int? = null,
    open val titleString: String? = null,
    open val messageRes: Int? = null,
    open val messageString: String? = null,
    open val positiveRes: Int? = null,
    open val negativeRes: Int? = null,
    open val confirmDismissShown: Callback<Unit>? = null,
    open val cancelDismiss: Callback<Unit>? = null,
    open val cancelDismissAlt: Callback<Unit>? = null,
    onDismiss: Callback<Unit>? = null,
    open val confirmDismiss: Callback<Unit>? = null,
    open val positiveAction: (() -> Any?)? = null,
    open val negativeAction: (() -> Any?)? = null,
    open val neutralAction: (() -> Unit)? = null,
) : EventCallbacks(onDismiss = onDismiss, onShownCallback = confirmDismissShown) { // shown: ActionDialog runs it as it shows
    /** The action on the dialog's dismissal (PairingResultHandler): its [onDismiss]. */
    val dismissAction: (() -> Unit)? get() = onDismiss
}
