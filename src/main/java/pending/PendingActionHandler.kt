package pending

/** An action the booking screen was asked to do once it is ready (from a notification or a link). */
class PendingActionHandler {
    var pendingAction: (suspend () -> Unit)? = null

    fun hasPendingAction(): Boolean = pendingAction != null

    suspend fun handlePendingAction() {
        val action = pendingAction ?: return
        pendingAction = null
        action()
    }
}
