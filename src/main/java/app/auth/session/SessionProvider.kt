package app.auth.session

import app.result2.Result
import errors.ApiError

/** Holds how the last session ended until the login takes it. */
class SessionProvider {
    @Volatile
    private var state: SessionState? = null

    fun endSession(state: SessionState) {
        this.state = state
    }

    /** Takes how the last session ended; an error when nothing is pending. */
    fun takeSessionState(): Result<SessionState> =
        state?.let { this.state = null; Result.Success(it) } ?: Result.Error(ApiError("No session state"))
}
