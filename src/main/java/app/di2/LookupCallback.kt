/*
 * One-argument function whose target depends on mode: a String to BookingPricingView.showMessage
 * (0), a String to AddressNavigator.findAddress (1), or, in other modes, the caller's continuation
 * for AddressNavigator's suspending awaitAddress.
 */
package app.di2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.AddressNavigator
import app.booking.view.BookingPricingView

final class LookupCallback(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String,
        flags: Int, val mode: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val p0 = p1 as String
                val receiver = receiver as BookingPricingView
                return receiver.showMessage(p0)
            }
            
            1 -> {
                // Mode 1 and the default both need an AddressNavigator receiver but read the
                // argument differently: a String here, a continuation below.
                val p0 = p1 as String
                val receiver = receiver as AddressNavigator
                return receiver.findAddress(p0)
            }
            
            else -> {
                // startCoroutineUninterceptedOrReturn returns awaitAddress's result directly if it
                // completes without suspending.
                val receiver = receiver as AddressNavigator
                // Suspend target: the single argument is the caller's continuation.
                return suspend { receiver.awaitAddress() }
                        .startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
            }
        }
    }
}
