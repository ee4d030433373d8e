/*
 * Exposes AddressNavigator.end on the bound receiver as a suspending function with no arguments
 * and returns its result.
 */
package app.callbacks

import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.AddressNavigator

class ReferenceRetryAdapter(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend () -> Any? {
    override suspend fun invoke(): Any? = (receiver as AddressNavigator).end()
}
