package app.callbacks

/** The step PendingElnoViaViewModel takes when its booking timed out: a plain action. */
typealias TimeoutActionRunner = () -> Unit
