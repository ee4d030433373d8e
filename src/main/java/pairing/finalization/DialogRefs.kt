package pairing.finalization

/** References to the pairing view model's dialog callbacks, which the default dialog events take. */
typealias ConfirmDismissDialogShownRef = () -> Unit
typealias CancelDismissDialogRef = () -> Unit
typealias CancelDismissDialogAltRef = () -> Unit
typealias ConfirmDismissDialogRef = () -> Unit
