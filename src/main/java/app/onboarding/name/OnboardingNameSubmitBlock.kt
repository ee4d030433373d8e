package app.onboarding.name

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that [OnboardingNameSubmitAction] launches: submits the entered name.
 */
class OnboardingNameSubmitCoroutine(
    private val viewModel: OnboardingNameViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.submitOnboardingName()
    }
}
