package app.callbacks

import app.favourites.EditFavouriteView
import navigation.EventHandler
import kotlin.jvm.internal.FunctionReferenceImpl

class ErrorCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    verifyFields: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, verifyFields), ((EventHandler.ErrorData) -> Unit) {
    override fun invoke(result: EventHandler.ErrorData) {
        return (receiver as EditFavouriteView).saveFavourite(result)
    }
}
