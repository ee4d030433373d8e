/*
 * Lets mapToSimpleCellModelList suspend and resume. The fields keep its progress through a
 * collection, and invokeSuspend re-enters the view model's function with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package onboarding.paymentmethod

import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.location.Location2

// Holds the suspended state of mapToSimpleCellModelList.
class MapToSimpleCellModelListContinuation(
    @JvmField val owner: OnboardingPaymentMethodViewModel,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var viewModel: OnboardingPaymentMethodViewModel? = null
    @JvmField var destination: Collection<*>? = null
    @JvmField var iterator: Iterator<*>? = null
    @JvmField var element: Any? = null
    @JvmField var location: Location2? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    /**
     * The file's suppressions let it extend ContinuationImpl and read Result.value, which holds
     * the runtime's failure wrapper rather than throwing. Or-ing Int.MIN_VALUE sets label's top
     * bit and keeps its lower bits.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.mapToSimpleCellModelList(null, this)
    }
}
