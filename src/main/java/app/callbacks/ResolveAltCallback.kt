/*
 * Lets one bound OnboardingFlowCoordinator serve both as a function taking a continuation and as a
 * bankform Navigator.
 */
package app.callbacks

import onboarding.OnboardingFlowCoordinator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

class ResolveAltCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    verifyFields: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, verifyFields), ((Continuation<Unit>) -> Any?), app.ui.bankform.Navigator {
    override fun invoke(cont: Continuation<Unit>): Any? {
        // The suspend block runs with the caller's continuation and no dispatcher change, so
        // invoke returns startOnboarding's result if it finishes at once, or the
        // coroutine-suspended marker if it suspends, after which the result reaches cont.
        return suspend { (receiver as OnboardingFlowCoordinator).startOnboarding() }.startCoroutineUninterceptedOrReturn(cont)
    }

    /** The permissions step's navigator (OnboardingPermissionsViewModel calls it when the step is submitted): the same startOnboarding. */
    override suspend fun navigateNext() {
        (receiver as OnboardingFlowCoordinator).startOnboarding()
    }
}
