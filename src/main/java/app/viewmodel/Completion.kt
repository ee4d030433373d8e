package app.viewmodel

/** Whether a step on the current booking was done. */
sealed class Completion {
    object Success : Completion()
    object Failure : Completion()
}
