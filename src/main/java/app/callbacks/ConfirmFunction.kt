/*
 * Zero-argument bound function reference. Index 0 calls W0 on a BookingNavigator receiver, and any
 * other index calls n0 on an AddressNavigator receiver. It returns that call's result.
 */
package app.callbacks

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.AddressNavigator
import navigation.BookingNavigator

class ConfirmFunction(
    i2: Int,
    rectangle: Any,
    klass: Class<*>,
    str: String,
    str2: String,
    i3: Int,
    private val index: Int,
) : FunctionReferenceImpl(i2, rectangle, klass, str, str2, i3),
    Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> (receiver as BookingNavigator).W0()
            else -> {
                (receiver as AddressNavigator).n0()
            }
        }
    }
}
