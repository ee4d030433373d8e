/*
 * Forwards any one-argument call to onStopped on a bound pickup view model, discarding the
 * argument and returning Unit.
 */
package app.callbacks

import app.booking.callback.PickupViewModel
import kotlin.jvm.internal.AdaptedFunctionReference

class SessionCloseCallback(i: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : AdaptedFunctionReference(i, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (receiver as PickupViewModel).onStopped()
        return Unit
    }
}
