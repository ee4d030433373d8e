package app.onboarding.terms

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.ui.booking.OnboardingScreen
import app.ui.components.PrimaryButton
import com.belronex.passengerapp.R
import kotlinx.coroutines.launch
import ui.model.PrimaryButtonModel

/**
 * The terms step (TermsScreens' bottom sheet, whose decompiled Compose calls stay out of the build): its logo, the title,
 * the sentence naming the terms of use and the privacy policy, and the button that accepts them.
 */
@Composable
fun TermsScreen(viewModel: OnboardingTermsAndConditionsViewModel) {
    OnboardingScreen(null, header = {
        Image(painterResource(R.drawable.logo), "Logo") // TermsScreens.showLogo
        Text(stringResource(R.string.tuto_terms_title))
    }) {
        Text(
            stringResource(
                R.string.tuto_terms_cgpdcp, stringResource(R.string.tuto_terms_read),
                stringResource(R.string.tuto_terms_cgu), stringResource(R.string.tuto_terms_consent),
            )
        )
        PrimaryButton(
            Modifier.fillMaxWidth().testTag("OnboardingTermsAndConditionsContinueButton"),
            PrimaryButtonModel(stringResource(R.string.tuto_greet_button), onClick = {
                viewModel.viewModelScope.launch { viewModel.submitTerms() }
            }),
        )
    }
}
