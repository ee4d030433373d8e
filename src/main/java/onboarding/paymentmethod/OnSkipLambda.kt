/*
 * Suspending block whose only work is awaiting the view model's continueOnboarding; both
 * constructors need just the view model.
 */
package onboarding.paymentmethod

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class OnSkipLambda(
    @JvmField val viewModel: OnboardingPaymentMethodViewModel
) : suspend (CoroutineScope) -> Unit {

    constructor(viewModel: OnboardingPaymentMethodViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.continueOnboarding()
    }
}
