/*
 * Exposes BookingNavigator.pickDate on the bound receiver as a suspending function of a
 * ZonedDateTime and returns its result.
 */
package app.callbacks

import java.time.ZonedDateTime
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.BookingNavigator

class TimeSlotSuspendAdapter(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend (ZonedDateTime) -> Any? {
    override suspend fun invoke(time: ZonedDateTime): Any? = (receiver as BookingNavigator).pickDate(time)
}
