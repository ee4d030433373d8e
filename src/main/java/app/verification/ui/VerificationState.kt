package app.verification.ui

import android.content.Context
import androidx.annotation.StringRes

/** What the verification screen shows: where the code went, the resend countdown, loading, the error and the cancel label. */
data class VerificationState(
    val destination: String = "",
    val resendCountdown: Int = 0,
    val isLoading: Boolean = false,
    val error: VerificationError? = null,
    val cancelLabel: String = "",
)

/** Why the code was refused, as the text the screen shows. */
class VerificationError(@StringRes val messageRes: Int) {
    fun toMessage(context: Context): String = context.getString(messageRes)
}
