/*
 * Chooses by mode between two actions. Mode 0 starts a suspend loadFavourites on a favourite
 * navigator, using the argument as its continuation; the other branch applies a Boolean to a
 * switch controller.
 */
package app.callbacks

import app.dropdown.SwitchController
import navigation.FavouriteNavigator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

class SwitchBooleanCallback(i: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val mode: Int) : FunctionReferenceImpl(i, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (this.mode) {
            0 -> {
                return suspend { (receiver as FavouriteNavigator).loadFavourites() }.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
            }
            else -> {
                val checked = p1 as Boolean
                val controller = receiver as SwitchController
                // This branch only sets the flag and never clears it, so from the first call on
                // the flag stays true. The checked value is then written on every call, even when
                // it is unchanged.
                if (!controller.changedByUser) {
                    controller.changedByUser = true
                }
                controller.checkedState.value = checked
                return Unit
            }
        }
    }
}
