/*
 * Exposes AddressNavigator.clearAddresses as a one-argument function that takes a Continuation, so
 * it can fill a slot typed like a suspend function.
 */
package app.callbacks

import navigation.AddressNavigator
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

class LocationSuggestionSubmitter(arity: Int, receiver: Any?, ownerClass: Class<*>, name: String, signature: String, flags: Int) : AdaptedFunctionReference(arity, receiver, ownerClass, name, signature, flags), Function1<Continuation<Any?>, Any?> {
    /**
     * The continuation is never used: clearAddresses runs directly and invoke returns Unit at
     * once.
     */
    override fun invoke(continuation: Continuation<Any?>): Any? {
        (receiver as AddressNavigator).clearAddresses()
        return Unit
    }
}
