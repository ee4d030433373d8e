package app.callbacks

import app.booking.event.BookingEvent
import navigation.AddressNavigator
import app.tracking.handler.TrackingEventHandler
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

class EventDispatchCallback(i: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val mode: Int) : FunctionReferenceImpl(i, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (this.mode) {
            0 -> {
                return (receiver as AddressNavigator).refresh(p1 as Continuation<Any?>)
            }
            else -> {
                (receiver as TrackingEventHandler).handleEvent(p1 as BookingEvent)
                return Unit
            }
        }
    }
}
