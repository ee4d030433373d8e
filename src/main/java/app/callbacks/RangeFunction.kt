package app.callbacks

import `j$`.time.ZonedDateTime
import ki.p_2
import li.l_2
import navigation.BookingNavigator

class RangeFunction(
    i2: Int,
    obj: Any,
    cls: Class<*>,
    str: String,
    str2: String,
    i3: Int
) : l_2(i2, obj, cls, str, str2, i3), p_2<Any?, Any?, Any?, Any?> {

    override fun i(p0: Any?, p1: Any?, p2: Any?): Any? {
        return (e as BookingNavigator).d(p0 as ZonedDateTime, p1 as ZonedDateTime, p2)
    }
}
