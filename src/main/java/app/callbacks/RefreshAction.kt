/*
 * Exposes NavigationRouter.refresh as a no-argument function; invoke casts the bound receiver to
 * NavigationRouter and calls refresh.
 */
package app.callbacks

import app.navigation2.NavigationRouter
import kotlin.jvm.internal.FunctionReferenceImpl

class RefreshAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    verifyFields: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, verifyFields), (() -> Any?) {
    override fun invoke() {
        return (receiver as NavigationRouter).refresh()
    }
}
