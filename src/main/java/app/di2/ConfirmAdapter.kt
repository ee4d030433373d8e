package app.di2

import app.favourites.FavouriteAddressState
import confirmation.ConfirmViewModel
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

class ConfirmAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = (receiver as ConfirmViewModel).handleState(p1 as FavouriteAddressState, p2 as Continuation<*>)
}
