/*
 * Exposes a bound BookingNavigator.openAddressField call as an untyped three-argument function;
 * invoke casts its arguments to AddressFieldType and Boolean before forwarding them.
 */
package app.di2

import com.belronex.core.presentation.AddressFieldType
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.BookingNavigator

final class AddressFieldCallback(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String,
        flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val p0 = p1 as AddressFieldType
        // Redeclaring p1 hides the first argument, so p0 has to take it on the line above.
        val p1 = p2 as Boolean
        val receiver = receiver as BookingNavigator
        return receiver.openAddressField(p0, p1)
    }
}
