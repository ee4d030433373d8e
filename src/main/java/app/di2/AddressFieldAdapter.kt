/*
 * Exposes BookingNavigator.openAddressField as an untyped two-argument function bound to a
 * navigator receiver.
 */
package app.di2

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.BookingNavigator

/**
 * Invoke casts the receiver and both arguments, so wrong or null values throw instead of reaching
 * the navigator.
 */
class AddressFieldAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {
    // The address field's type and whether the search field holds it.
    override fun invoke(p1: Any?, p2: Any?): Any? = (receiver as BookingNavigator).openAddressField(p1 as com.belronex.core.presentation.AddressFieldType, p2 as Boolean)
}
