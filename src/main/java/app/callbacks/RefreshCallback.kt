/*
 * Wraps showPaymentSuccess on a bound pricing view as a one-argument callback. The argument is
 * ignored and Unit is returned.
 */
package app.callbacks

import app.booking.view.BookingPricingView
import kotlin.jvm.internal.AdaptedFunctionReference

class RefreshCallback(i: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : AdaptedFunctionReference(i, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (receiver as BookingPricingView).showPaymentSuccess()
        return Unit
    }
}
