package auth

/** What the app asks the sign-in service for: the scopes of the tokens. */
data class AuthRequest(val scopes: List<String>)

/** How a step of the sign-in ended. */
sealed class AuthResult {
    /** The tokens were received and stored. */
    object Success : AuthResult()

    /** The sign-in page was opened; its result comes back to the activity. */
    object Started : AuthResult()

    /** The passenger left the sign-in page. */
    object Cancelled : AuthResult()

    /** The sign-in service could not be reached. */
    object NetworkError : AuthResult()

    /** The sign-in service refused the sign-in or the token exchange. */
    data class Refused(val error: String?) : AuthResult()
}
