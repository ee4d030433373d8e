package app.callbacks

import app.booking.view.BookingPricingView
import booking.BookingDetails
import `j$`.time.ZonedDateTime
import ki.o_2
import li.l_2
import navigation.BookingNavigator

class BookingFunction(
    i2: Int,
    rectangle: Any,
    klass: Class<*>,
    str: String,
    str2: String,
    i3: Int,
    private val index: Int,
) : l_2(i2, rectangle, klass, str, str2, i3),
    o_2<Any?, Any?, Any?> {
    override fun r(p0: Any?, p1: Any?): Any? {
        return when (index) {
            0 -> {
                val p01: BookingDetails = p0 as BookingDetails
                val p11: Any? = p1
                (e as BookingPricingView).x1(p01, p11)
            }
            else -> {
                val p01: ZonedDateTime = p0 as ZonedDateTime
                val p11: Any? = p1
                (e as BookingNavigator).c(p01, p11)
            }
        }
    }
}
