/*
 * Adapts BookingNavigator.reload to a function taking a continuation: reload is called on the
 * bound receiver, its result is discarded, and Unit is returned.
 */
package app.callbacks

import navigation.BookingNavigator
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

class ReloadCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    verifyFields: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, verifyFields), ((Continuation<Unit>) -> Any?) {
    override fun invoke(cont: Continuation<Unit>): Any {
        (receiver as BookingNavigator).reload()
        // Unit is returned explicitly, so the result never depends on what reload returns.
        return Unit
    }
}
