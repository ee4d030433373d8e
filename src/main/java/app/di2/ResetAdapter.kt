/*
 * Zero-argument callback on a BookingNavigator receiver: selector 0 calls reset and any other
 * value calls restart, returning that call's result.
 */
package app.di2

import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.BookingNavigator

class ResetAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = when (selector) {
        0 -> {
            (receiver as BookingNavigator).reset()
        }

        else -> {
            (receiver as BookingNavigator).restart()
        }
    }
}
