package app.callbacks

import app.favourites.EditFavouriteView
import navigation.EventHandler
import kotlin.jvm.internal.FunctionReferenceImpl

class ResultCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    verifyFields: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, verifyFields), ((EventHandler.EventData) -> Unit) {
    override fun invoke(result: EventHandler.EventData) {
        return (receiver as EditFavouriteView).handle(result)
    }
}
