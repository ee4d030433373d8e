package app.callbacks

import ki.a_2
import li.l_2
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
) : l_2(i2, rectangle, klass, str, str2, i3),
    a_2<Any?> {
    override fun c(): Any? {
        return when (index) {
            0 -> (e as BookingNavigator).W0()
            else -> {
                (e as AddressNavigator).n0()
            }
        }
    }
}
