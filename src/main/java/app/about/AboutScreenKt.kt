/*
 * Renders the about screen. AboutScreen collects the view model's state and passes the version
 * string and two click handlers to AboutContent, so AboutContent never touches the view model.
 * AboutContent stacks a divider, tappable privacy policy and terms cells, and a centered version
 * caption pushed toward the bottom.
 */
@file:JvmName("AboutScreenKt")

package app.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.Dimens
import app.theme.LocalColorScheme
import app.theme.LocalTypography
import app.ui.components.TableCell

@Composable
fun AboutScreen(
    aboutViewModel: AboutViewModel
) {
    // Recomposes on each state emission; the version is empty until the view model's init
    // coroutine fills it in.
    val uiState by aboutViewModel.uiState.collectAsState()
    AboutContent(
        uiState.appVersion,
        privacyPolicyClick = aboutViewModel::onPrivacyPolicyClick,
        termsAndConditionsClick = aboutViewModel::onTermsAndConditionsClick
    )
}

@Composable
fun AboutContent(
    appVersionInfo: String,
    privacyPolicyClick: () -> Unit,
    termsAndConditionsClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        // Weight makes this column claim the outer column's remaining height, which the spacer
        // below needs in order to push the caption down.
        Column(modifier = Modifier.weight(1f)) {
            HorizontalDivider(
                color = LocalColorScheme.current.outlineVariant,
            )
            TableCell(
                modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                middleContent = AboutComposables.privacyPolicyLabel,
                onClick = privacyPolicyClick,
            )
            TableCell(
                modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                middleContent = AboutComposables.termsLabel,
                onClick = termsAndConditionsClick,
            )
            // Absorbs the free space left under the two cells, so the version text lands at the
            // bottom with only its bottom padding below it.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Dimens.contentPadding),
                text = appVersionInfo,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.caption1,
            )
        }
    }
}
