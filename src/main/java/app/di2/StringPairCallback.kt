/*
 * Two-argument function that casts both inputs to String and forwards them, in order, to
 * BookingNavigator.applyPair on the bound receiver.
 */
package app.di2

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.BookingNavigator

final class StringPairCallback(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String,
        flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val p0 = p1 as String
        // Redeclaring p1 hides the first argument, which is why it is copied into p0 one line
        // earlier.
        val p1 = p2 as String
        val receiver = receiver as BookingNavigator
        return receiver.applyPair(p0, p1)
    }
}
