/*
 * Lets AddressNavigator.loadAddresses be called through a Function1 that takes the caller's
 * Continuation, the form a suspend function reference takes.
 */
package app.callbacks

import navigation.AddressNavigator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

class SuggestionResultMapper(arity: Int, receiver: Any?, ownerClass: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function1<Continuation<Any?>, Any?> {
    override fun invoke(continuation: Continuation<Any?>): Any? {
        // Starts the call without dispatching. The result is the loaded value, or
        // COROUTINE_SUSPENDED, in which case the value arrives later through the continuation.
        return suspend { (receiver as AddressNavigator).loadAddresses() }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
