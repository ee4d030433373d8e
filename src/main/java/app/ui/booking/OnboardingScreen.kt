/*
 * Lays out an onboarding page as one full-size column, with the header first and the content after
 * it. Both run in ColumnScope, so callers can use weights and alignment.
 */
package app.ui.booking

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.components.containerInsets
import com.belronex.passengerapp.R

/** An onboarding step's page: its [header] (title and subtitle) above its [content]. */
@Composable
fun OnboardingScreen(
    modifier: Modifier?,
    header: @Composable ColumnScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // A null modifier falls back to Modifier. The status-bar and container insets come before the
    // large padding, so the padding sits inside the inset area.
    Column(modifier = (modifier ?: Modifier).fillMaxSize().statusBarsPadding().containerInsets().padding(dimensionResource(R.dimen.spacing_large))) {
        header()
        content()
    }
}
