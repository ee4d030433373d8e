package app.di2

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.BookingNavigator

class AddressFieldAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {
    // The address field type argument is not passed on.
    override fun invoke(p1: Any?, p2: Any?): Any? = (receiver as BookingNavigator).openAddressField(p2 as Continuation<*>)
}
