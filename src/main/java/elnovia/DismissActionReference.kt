package elnovia

import onboarding.OnboardingFlowCoordinator

/** No-argument action shared by several screens; [source] picks the target. */
class DismissActionReference(private val viewModel: Any, private val source: Int) : () -> Unit {
    override fun invoke() {
        when (source) {
            0 -> (viewModel as BaseElnoViaViewModel).trackCancelDialogView()
            else -> (viewModel as OnboardingFlowCoordinator).navigateToOnboardingDestination()
        }
    }
}
