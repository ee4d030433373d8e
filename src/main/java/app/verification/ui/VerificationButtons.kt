/*
 * Stateless composables: the caller supplies the countdown, the loading flag and the callbacks,
 * and the buttons change as that state recomposes.
 */
package app.verification.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/** The verification screen's buttons: resend the code (once the countdown is over) and cancel. */
object VerificationButtons {
    @Composable
    fun ResendButton(stateResendCountdown: Int, stateIsLoading: Boolean, onResend: () -> Unit) {
        // Enabled only when the countdown is zero or below and nothing is loading; with 30 left,
        // the button is disabled and its label shows the countdown text with 30.
        TextButton(onClick = onResend, enabled = stateResendCountdown <= 0 && !stateIsLoading) {
            Text(
                text = if (stateResendCountdown > 0) stringResource(R.string.verification_resend_countdown, stateResendCountdown)
                else stringResource(R.string.verification_resend)
            )
        }
    }

    @Composable
    fun CancelButton(isLoading: Boolean, label: String, onCancel: () -> Unit) {
        // Disabled while loading; the label is shown exactly as the caller passes it.
        TextButton(onClick = onCancel, enabled = !isLoading) {
            Text(text = label)
        }
    }
}
