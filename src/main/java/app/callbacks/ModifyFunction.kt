package app.callbacks

import app.booking.view.BookingPricingView
import booking.BookingDetails
import ki.o_2
import li.l_2

class ModifyFunction(
    i2: Int,
    rectangle: Any,
    klass: Class<*>,
    str: String,
    str2: String,
    i3: Int
) : l_2(i2, rectangle, klass, str, str2, i3),
    o_2<Any?, Any?, Any?> {
    override fun r(p0: Any?, p1: Any?): Any? {
        val p01: BookingDetails = p0 as BookingDetails
        val p11: Any? = p1
        return (e as BookingPricingView).x1(p01, p11)
    }
}
