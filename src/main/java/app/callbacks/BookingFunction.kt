package app.callbacks

import app.booking.view.BookingPricingView
import booking.BookingDetails
import java.time.ZonedDateTime
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.BookingNavigator

class BookingFunction(
    i2: Int,
    rectangle: Any,
    klass: Class<*>,
    str: String,
    str2: String,
    i3: Int,
    private val index: Int,
) : FunctionReferenceImpl(i2, rectangle, klass, str, str2, i3),
    Function2<Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (index) {
            0 -> {
                val p01: BookingDetails = p0 as BookingDetails
                val p11: Any? = p1
                (receiver as BookingPricingView).x1(p01, p11)
            }
            else -> {
                val p01: ZonedDateTime = p0 as ZonedDateTime
                val p11: Any? = p1
                (receiver as BookingNavigator).c(p01, p11)
            }
        }
    }
}
