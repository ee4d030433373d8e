/*
 * One-argument function that casts its input to String and passes it to setSpecialRequest on the
 * bound bookingevents.BookingEventHandler, returning that call's result.
 */
package app.di2

import bookingevents.BookingEventHandler
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

final class StringCallback(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String,
        flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // A null or non-String argument throws here before the receiver is touched.
        val p0 = p1 as String
        val receiver = receiver as BookingEventHandler
        return receiver.setSpecialRequest(p0)
    }
}
