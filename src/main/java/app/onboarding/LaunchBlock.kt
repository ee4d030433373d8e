package app.onboarding

import app.events.RefreshPermissionsEvent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine that ResetOnLaunchLambda launches on the IO scheduler in the permissions view model's scope when the
 * permission result comes back: it reports the permissions refresh, as [OnboardingPermissionsViewModel.refresh] does
 * (its last argument, the completion, is unused).
 */
class LaunchBlock(
    private val viewModel: OnboardingPermissionsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventSender.invoke(RefreshPermissionsEvent)
    }
}
