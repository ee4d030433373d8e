/*
 * Calls reset on a bound favourite navigator whenever invoked, ignoring its single argument and
 * returning Unit.
 */
package app.callbacks

import navigation.FavouriteNavigator
import kotlin.jvm.internal.AdaptedFunctionReference

class ResetCallback2(i: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : AdaptedFunctionReference(i, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (receiver as FavouriteNavigator).reset()
        return Unit
    }
}
