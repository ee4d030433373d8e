package app.ui.bankform

import kotlin.jvm.internal.FunctionReferenceImpl
import onboarding.OnboardingFlowCoordinator

/**
 * The reference to OnboardingFlowCoordinator's onStepCompleted that app.callbacks.StepFlowFactory hands to the onboarding
 * names step as its [Navigator]: the step is done, the coordinator moves the flow on (startOnboarding, as
 * app.callbacks.ResolveAltCallback reads the same reference).
 */
class OnStepCompletedAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Navigator {
    override suspend fun navigateNext() = (receiver as OnboardingFlowCoordinator).startOnboarding()
}
