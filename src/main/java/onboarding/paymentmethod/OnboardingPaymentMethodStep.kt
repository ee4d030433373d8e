@file:JvmName("OnboardingPaymentMethodScreenKt")

package onboarding.paymentmethod

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.booking.OnboardingScreen
import app.ui.components.CellTitleSubtitle
import app.ui.components.PrimaryButton
import app.ui.components.composeBody
import app.ui.model.CellModel
import com.belronex.passengerapp.R
import ui.model.PrimaryButtonModel

/**
 * The payment-method step (OnboardingPaymentMethodScreen.kt, whose add-card dialog belongs to the payment
 * methods, stays out of the build): the saved methods and the add entries to pick from, and Skip.
 */
@Composable
fun OnboardingPaymentMethodScreen(onboardingPaymentMethodViewModel: OnboardingPaymentMethodViewModel) {
    val viewModel = onboardingPaymentMethodViewModel
    val viewState by viewModel.state.collectAsState()
    val loading by viewModel.isRefreshingLive.observeAsState(false)
    // It scrolls, as the first commit's LazyColumn (LazyColumnItemsBuilder): the last of many methods and Skip are reached.
    OnboardingScreen(Modifier.verticalScroll(rememberScrollState()), header = { Text(stringResource(R.string.booking_screen_payment_method_title)) }) {
        Text(stringResource(R.string.onboarding_payment_note))
        if (loading) CircularProgressIndicator()
        viewState.paymentMethods.forEach { item ->
            PaymentMethodItemContent(item, Modifier.fillMaxWidth().padding(vertical = 12.dp))
        }
        PrimaryButton(
            Modifier.fillMaxWidth().testTag("OnboardingPaymentMethodSkipButton"),
            PrimaryButtonModel(stringResource(R.string.skip), onClick = { viewModel.onSkipButtonClick() }),
        )
    }
}

/** One payment method of the step (ModifierContent): its cell, title and subtitle. */
@Composable
fun PaymentMethodStepItem(cellModel: CellModel, modifier: Modifier) {
    CellTitleSubtitle(modifier, cellModel)
}

/** The step's body (ListContent, as the first commit's PaymentMethodContent): its saved methods, or a loader when [showBackButton], and [button]. */
fun PaymentMethodContent(changed: Int, button: PrimaryButtonModel, composer: Composer, items: List<CellModel>, showBackButton: Boolean) =
    composeBody(composer, changed) {
        OnboardingScreen(null, header = { Text(stringResource(R.string.booking_screen_payment_method_title)) }) {
            PaymentMethodStepBody(button, items, showBackButton)
        }
    }

/** The step's list and button (StatefulContent). */
fun PaymentMethodBody(changed: Int, button: PrimaryButtonModel, composer: Composer, items: List<CellModel>, showBackButton: Boolean) =
    composeBody(composer, changed) { PaymentMethodStepBody(button, items, showBackButton) }

@Composable
private fun PaymentMethodStepBody(button: PrimaryButtonModel, items: List<CellModel>, showBackButton: Boolean) {
    Column {
        if (showBackButton) {
            CircularProgressIndicator()
        } else {
            items.forEach { item -> CellTitleSubtitle(Modifier.fillMaxWidth().padding(vertical = 12.dp), item) }
        }
        PrimaryButton(Modifier.fillMaxWidth().testTag("OnboardingPaymentMethodSkipButton"), button)
    }
}
