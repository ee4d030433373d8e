/*
 * Adapts a bound one-argument function reference by mode. Mode 0 treats the argument as a
 * continuation and starts a suspend refresh on an address navigator, returning its result or
 * COROUTINE_SUSPENDED. Any other mode hands the argument, cast to BookingEvent, to a tracking
 * event handler and returns Unit.
 */
package app.callbacks

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingEvent
import navigation.AddressNavigator
import app.tracking.handler.TrackingEventHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

class EventDispatchCallback(i: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val mode: Int) : FunctionReferenceImpl(i, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (this.mode) {
            0 -> {
                return suspend { (receiver as AddressNavigator).refresh() }.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
            }
            else -> {
                (receiver as TrackingEventHandler).handleEvent(p1 as BookingEvent)
                return Unit
            }
        }
    }
}
