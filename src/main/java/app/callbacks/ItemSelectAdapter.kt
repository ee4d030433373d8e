/*
 * Passes a calendar ItemSelection to BookingNavigator.createCalendarEvent on the bound receiver
 * and returns that call's result rather than Unit.
 */
package app.callbacks

import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.BookingNavigator
import calendar.ItemSelection

class ItemSelectAdapter(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<ItemSelection, Any?> {
    override fun invoke(selection: ItemSelection): Any? {
        return (receiver as BookingNavigator).createCalendarEvent(selection)
    }
}
