package authstate

/** Whether a passenger is signed in, as read from the stored tokens. */
sealed class AuthState {
    object LoggedIn : AuthState()
    object LoggedOut : AuthState()
}
