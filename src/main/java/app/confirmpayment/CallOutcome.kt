package app.confirmpayment

/** How a payment step on the card processor or the API server went: done, or why not. */
sealed class CallOutcome {
    object Success : CallOutcome()
    data class Error(val error: CallError? = null) : CallOutcome()
}

/** Why a payment step failed: the server's status code, its message and the request's id. */
data class CallError(val code: Int? = null, val message: String? = null, val id: String? = null)
