package app.callbacks

import navigation.EventHandler
import navigation.BookingNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class HandleResultAltCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    verifyFields: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, verifyFields), ((EventHandler.EventData) -> Unit) {
    override fun invoke(evt: EventHandler.EventData) {
        return (receiver as BookingNavigator).handle(evt)
    }
}
