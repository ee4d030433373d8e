/*
 * Bound function reference that branches on index. Index 0 treats the argument as a Continuation
 * and starts the AddressNavigator's suspending end. Any other index records a cancellation reason
 * on the CancellationReasonListViewModel receiver.
 */
package app.callbacks

import app.cancellationreason.CancellationReasonListViewModel
import domain.cancellationreason.DomainCancellationReasonType as FilterOption
import app.cancellationreason.onCancellationReasonSelected
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.AddressNavigator

class FilterFunction(
    i2: Int,
    obj: Any,
    cls: Class<*>,
    str: String,
    str2: String,
    i3: Int,
    private val index: Int
) : FunctionReferenceImpl(i2, obj, cls, str, str2, i3), Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (index) {
            // Returns the result of end, or COROUTINE_SUSPENDED if it suspends.
            0 -> suspend { (receiver as AddressNavigator).end() }.startCoroutineUninterceptedOrReturn(p0 as Continuation<Any?>)
            else -> {
                val p0_ = p0 as FilterOption
                val thisViewModel = receiver as CancellationReasonListViewModel
                // The reason is stored on the view model before the selection handler is called
                // with it.
                thisViewModel.selectedReason = p0_
                thisViewModel.onCancellationReasonSelected(p0_)
                // Returns Unit rather than the handler's result.
                Unit
            }
        }
    }
}
