package app.callbacks

import app.booking.view.BookingPricingView
import booking.BookingDetails
import kotlin.jvm.functions.Function1
import li.l_2
import navigation.AddressNavigator

class ActionFunction(
    i2: Int,
    rectangle: Any,
    klass: Class<*>,
    str: String,
    str2: String,
    i3: Int,
    private val index: Int,
) : l_2(i2, rectangle, klass, str, str2, i3),
    Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        return when (index) {
            0 -> {
                val p1: BookingDetails = p as BookingDetails
                (e as BookingPricingView).G(p1)
            }
            else -> {
                (e as AddressNavigator).H0(p)
            }
        }
    }
}
