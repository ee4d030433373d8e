/*
 * Lays out the verification screen inside the caller's Column, from top to bottom: centred title,
 * subtitle naming state.destination, OTP field, resend button, animated error line and cancel
 * button. The OTP field is disabled while state.isLoading is true, and that same flag goes to both
 * buttons. The resend and cancel callbacks are passed through unchanged.
 */
package app.verification.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.R
import app.dropdown.OtpController
import app.dropdown.OtpInput
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import designsystem.TextCompose
import input.Disposable
import androidx.compose.ui.text.style.TextAlign
import theme.LocalOtpTheme

@Composable
internal fun ColumnScope.VerificationScreenContent(
    state: VerificationState,
    otpController: OtpController,
    otpStyle: Disposable,
    onResend: () -> Unit,
    onCancel: () -> Unit,
) {
    TextCompose.Text(
        text = stringResource(R.string.verification_title),
        modifier = Modifier.testTag("verification_title")
            .padding(vertical = 4.dp),
        style = AppTheme.typography.titleStyle,
        color = AppTheme.colors.onSurface,
        textAlign = TextAlign.Center,
    )

    // state.destination fills the subtitle string's format argument. The 20 dp bottom padding
    // separates the subtitle from the OTP field.
    TextCompose.Text(
        text = stringResource(
            R.string.verification_subtitle,
            state.destination,
        ),
        modifier = Modifier.testTag("verification_subtitle")
            .fillMaxWidth()
            .padding(top = 4.dp, bottom = 20.dp),
        style = AppTheme.typography.subtitleStyle,
        color = AppTheme.colors.onSurfaceVariant,
        textAlign = TextAlign.Center,
    )

    // Read once, so the field and both buttons get the same loading value in this composition.
    val loadingState = state.isLoading
    OtpInput.OtpInputField(
        modifier = Modifier.testTag("verification_otp_tag")
            .padding(vertical = 10.dp),
        controller = otpController,
        style = LocalOtpTheme.current.style,
        otpStyle = otpStyle,
        enabled = !loadingState,
    )

    // Gets both the countdown and the loading flag and decides from them how to draw itself.
    VerificationButtons.ResendButton(
        stateResendCountdown = state.resendCountdown,
        stateIsLoading = loadingState,
        onResend = onResend,
    )

    // Animates in when an error appears and out when it clears. During the exit animation the
    // error may already be null, which VerificationErrorContent shows as an empty label.
    AnimatedVisibility(
        visible = state.error != null,
    ) {
        VerificationErrorContent(state)
    }

    VerificationButtons.CancelButton(
        isLoading = loadingState,
        label = state.cancelLabel,
        onCancel = onCancel,
    )
}
