/*
 * Forwards two String arguments to onFieldEdited on a bound address navigator. A non-String
 * argument makes its cast throw before the call.
 */
package app.callbacks

import navigation.AddressNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class StringPairSink(i: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(i, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (receiver as AddressNavigator).onFieldEdited(p1 as String, p2 as String)
        return Unit
    }
}
