/*
 * Adapts shareTrackingLink on a bound address navigator to a two-argument callback. Both arguments
 * must be Strings, or the casts throw before the call is made.
 */
package app.callbacks

import navigation.AddressNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class StringPairAction(i: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(i, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val from = p1 as String
        val to = p2 as String
        (receiver as AddressNavigator).shareTrackingLink(from, to)
        return Unit
    }
}
