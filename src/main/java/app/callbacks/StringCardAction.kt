/*
 * Adapts AddressNavigator.onTokenReceived to a function of a string and a continuation; the token
 * goes to the bound navigator, and the continuation is not passed on.
 */
package app.callbacks

import navigation.AddressNavigator
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

class StringCardAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    verifyFields: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, verifyFields), ((String, Continuation<Unit>) -> Any?) {
    override fun invoke(token: String, cont: Continuation<Unit>) {
        return (receiver as AddressNavigator).onTokenReceived(token)
    }
}
