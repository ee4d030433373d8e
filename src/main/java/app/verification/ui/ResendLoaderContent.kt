/*
 * Draws an 18 dp circular progress indicator in the theme's onSurface colour with a 2 dp stroke.
 * The test tag lets UI tests find it.
 */
package app.verification.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import designsystem.ProgressIndicators

@Composable
internal fun ResendLoaderContent() {
    ProgressIndicators.CircularProgressIndicator(
        color = AppTheme.colors.onSurface,
        strokeWidth = 2.dp,
        modifier = Modifier.testTag("verification_resend_loader_tag")
            .size(18.dp)
    )
}
