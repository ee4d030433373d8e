/*
 * Adapts a bound two-argument function reference whose second argument is a continuation. Mode 0
 * starts convertTime on a pricing view with the first argument as a ZonedDateTime. Any other mode
 * starts bookingCancelled on an address navigator with it as a String. Either way the call's
 * result, or COROUTINE_SUSPENDED, is returned.
 */
package app.callbacks

import app.booking.view.BookingPricingView
import navigation.AddressNavigator
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

class TimeCallback(i: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val mode: Int) : FunctionReferenceImpl(i, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.mode) {
            0 -> {
                return suspend { (receiver as BookingPricingView).convertTime(p1 as ZonedDateTime) }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
            }
            else -> {
                return suspend { (receiver as AddressNavigator).bookingCancelled(p1 as String) }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
            }
        }
    }
}
