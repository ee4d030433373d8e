/*
 * One-argument function with three mode-selected targets. Mode 0 reads booking info from
 * BookingPricingView, mode 1 treats the argument as the caller's continuation and suspends on
 * BookingNavigator.awaitDetails, and any other mode reports a String through the EventReporter's
 * q.
 */
package app.di2

import com.stripe.android.paymentsheet.analytics.EventReporter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.BookingNavigator
import app.booking.view.BookingPricingView

final class ReportEventCallback(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String,
        flags: Int, val mode: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val receiver = receiver as BookingPricingView
                // getBookingInfo takes nothing, so p1 is not cast in this branch and any value is
                // accepted.
                return receiver.getBookingInfo()
            }
            
            1 -> {
                val receiver = receiver as BookingNavigator
                // Suspend target: the single argument is the caller's continuation.
                return suspend { receiver.awaitDetails() }
                        .startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
            }
            
            else -> {
                val p0 = p1 as String
                val receiver = receiver as EventReporter
                // The String cast runs before the receiver cast, so a non-String argument fails
                // first even if the receiver is also the wrong type.
                return receiver.q(p0)
            }
        }
    }
}
