/*
 * One-argument callback dispatching on selector: 0 opens the string argument through
 * WebLinkHandler.openLink, 1 launches it through UrlLauncher, and any other value ignores the
 * argument and calls fetch on a BookingNavigator receiver.
 */
package app.di2

import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.BookingNavigator
import navigation.UrlLauncher
import app.webview.WebLinkHandler

class MultiAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                (receiver as WebLinkHandler).openLink(p1 as String)
            }

            1 -> {
                (receiver as UrlLauncher).launch(p1 as String)
            }

            else -> {
                (receiver as BookingNavigator).fetch()
            }
        }
    }
}
