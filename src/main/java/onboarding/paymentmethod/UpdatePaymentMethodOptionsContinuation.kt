/*
 * Keeps updatePaymentMethodOptions resumable. paymentMethods and viewModel hold its values across
 * a suspension, and invokeSuspend stores the outcome, sets label's top bit and calls the static
 * function again with owner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package onboarding.paymentmethod

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of updatePaymentMethodOptions.
class UpdatePaymentMethodOptionsContinuation(
    @JvmField val owner: OnboardingPaymentMethodViewModel,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var viewModel: OnboardingPaymentMethodViewModel? = null
    @JvmField var paymentMethods: List<*>? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Only owner and this continuation are passed; the list argument is null on re-entry.
        return OnboardingPaymentMethodViewModel.updatePaymentMethodOptions(owner, null, this)
    }
}
