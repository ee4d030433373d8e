package app.callbacks

import `j$`.time.ZonedDateTime
import ki.p_2
import li.l_2
import navigation.FavouriteNavigator

class TimeRangeFunction(
    i2: Int,
    rectangle: Any,
    klass: Class<*>,
    str: String,
    str2: String,
    i3: Int
) : l_2(i2, rectangle, klass, str, str2, i3),
    p_2<Any?, Any?, Any?, Any?> {

    override fun i(p0: Any?, p1: Any?, p2: Any?): Any? {
        val p01 = p0 as ZonedDateTime
        val p11 = p1 as ZonedDateTime
        return (e as FavouriteNavigator).d(p01, p11, p2)
    }
}
