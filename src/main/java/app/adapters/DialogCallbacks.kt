package app.adapters

/** Told when a confirmation dialog is dismissed. */
fun interface DismissCallback {
    fun onDismiss()
}

/** What a confirmation dialog runs when it is cancelled. */
interface CancelCallback

/** Told when a confirmation dialog is cancelled (back pressed or touched outside). */
fun interface DialogListener {
    fun onCancel()
}
