/*
 * Adapts a bound one-argument function reference. Mode 0 passes its String argument to
 * showErrorMessage on a pricing view. Any other mode treats the argument as a continuation and
 * starts a suspend call to onPaymentAuthorizationDismissed on an app navigator.
 */
package app.callbacks

import app.booking.view.BookingPricingView
import navigation.AppNavigator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

class ConfigCallback(i: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val mode: Int) : FunctionReferenceImpl(i, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (this.mode) {
            0 -> {
                (receiver as BookingPricingView).showErrorMessage(p1 as String)
                return Unit
            }
            else -> return suspend { (receiver as AppNavigator).onPaymentAuthorizationDismissed() }.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
        }
    }
}
