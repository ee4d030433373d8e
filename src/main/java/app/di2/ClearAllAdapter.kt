/*
 * Zero-argument callback that casts its bound receiver to BookingNavigator and returns the result
 * of calling clearAll on it.
 */
package app.di2

import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.BookingNavigator

class ClearAllAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = (receiver as BookingNavigator).clearAll()
}
