package app.di2

import app.favourites.FavouriteAddressState
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import confirmation.PairingViewModel
import kotlin.coroutines.Continuation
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
                (receiver as PairingViewModel).handleState(p1 as FavouriteAddressState, p2 as Continuation<*>)
            }

            else -> {
                (receiver as AppNavigator).completePairing(p1 as DomainPairingInfo, p2 as String)
            }
        }
    }
}
