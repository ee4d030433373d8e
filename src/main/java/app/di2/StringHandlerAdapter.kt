/*
 * One-argument callback that casts its argument to String and opens it through openLink on the
 * bound WebLinkHandler.
 */
package app.di2

import kotlin.jvm.internal.FunctionReferenceImpl
import app.webview.WebLinkHandler

class StringHandlerAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = (receiver as WebLinkHandler).openLink(p1 as String)
}
