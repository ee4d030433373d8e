package onboarding.paymentmethod

import kotlinx.coroutines.CoroutineScope

class OnSkipLambda(
    @JvmField val viewModel: OnboardingPaymentMethodViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.continueOnboarding()
    }
}
