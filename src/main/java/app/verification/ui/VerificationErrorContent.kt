/*
 * Renders the verification error as a full-width label tagged for tests.
 */
package app.verification.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import app.ui.callbacks.LabeledText

@Composable
internal fun VerificationErrorContent(
    state: VerificationState,
) {
    val context = LocalContext.current
    // A null error gives an empty label rather than removing the label. Hiding it is left to the
    // caller's AnimatedVisibility.
    val message = state.error?.toMessage(context) ?: ""
    LabeledText(
        label = message,
        modifier = Modifier.testTag("verification_error_tag")
            .fillMaxWidth(),
        labelColor = null,
    )
}
