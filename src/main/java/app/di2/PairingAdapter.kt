/*
 * Two-argument callback dispatching on selector. With 0, p1 is a FavouriteAddressState handed to
 * EventHandler.handle and p2 is the caller's Continuation, so the call runs as a started suspend
 * block returning its result or the suspension marker. Any other selector calls
 * AppNavigator.completePairing with p1 as pairing info and p2 as a string.
 */
package app.di2

import favourites.FavouriteAddressState
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import navigation.EventHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.AppNavigator

class PairingAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (selector) {
            0 -> {
                suspend { (receiver as EventHandler).handle(p1 as FavouriteAddressState) }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
            }

            else -> {
                (receiver as AppNavigator).completePairing(p1 as DomainPairingInfo, p2 as String)
            }
        }
    }
}
