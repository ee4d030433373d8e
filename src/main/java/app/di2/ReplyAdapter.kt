package app.di2

import app.favourites.FavouriteAddressState
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import reply.ReplyViewModel

class ReplyAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = (receiver as ReplyViewModel).handleState(p1 as FavouriteAddressState, p2 as Continuation<*>)
}
