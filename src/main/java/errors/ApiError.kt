package errors

/** An error from the server or from a step of the app, with what went wrong. */
data class ApiError(
    val message: String? = null,
    val code: Int? = null,
    val description: String? = message,
    val errorCode: String? = null,
    val tenantErrorMessage: String? = null,
    // The title the server gives its refusal, shown over the message (the offer screen's dialogs).
    val title: String? = null,
)
