/*
 * Presents BookingNavigator.proceed as a function taking a continuation; invoke calls proceed on
 * the bound receiver directly and returns whatever it returns.
 */
package app.callbacks

import navigation.BookingNavigator
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

class ProceedAltCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    verifyFields: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, verifyFields), ((Continuation<Unit>) -> Any?) {
    override fun invoke(cont: Continuation<Unit>): Any? {
        return (receiver as BookingNavigator).proceed()
    }
}
