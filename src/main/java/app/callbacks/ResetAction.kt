/*
 * Exposes BookingNavigator.reset as a no-argument function; invoke casts the bound receiver and
 * calls reset on it.
 */
package app.callbacks

import navigation.BookingNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class ResetAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    verifyFields: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, verifyFields), (() -> Any?) {
    override fun invoke() {
        return (receiver as BookingNavigator).reset()
    }
}
