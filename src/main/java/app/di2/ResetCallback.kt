/*
 * Zero-argument function that casts its bound receiver to BookingPricingView and calls onRetry on
 * it each time it is invoked.
 */
package app.di2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import app.booking.view.BookingPricingView

final class ResetCallback(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String,
        flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke() {
        // The receiver type is checked on each call, not when the object is built.
        val receiver = receiver as BookingPricingView
        return receiver.onRetry()
    }
}
