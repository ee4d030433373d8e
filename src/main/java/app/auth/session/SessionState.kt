package app.auth.session

/** Why the passenger was sent back to the login: what the login tells them first. */
sealed class SessionState {
    /** The session has expired: the passenger signs in again. */
    object Expired : SessionState()

    /** The server gave notice that this version of the app is deprecated. */
    data class DeprecationNotice(val message: String) : SessionState()
}
