/*
 * Wraps a receiver and an integer code as a no-argument function that calls one of four actions on
 * that receiver.
 */
package elnovia

import app.caltarix.ui.CaltaRixViewModel
import navigation.BookingNavigator
import navigation.AppNavigator

/** No-argument action shared by several screens; [source] picks the target. */
class BookingActionReference(private val receiver: Any, private val source: Int) : () -> Unit {
    override fun invoke() {
        // Each branch casts receiver without a check, so a receiver that doesn't match its source
        // code throws ClassCastException.
        when (source) {
            0 -> (receiver as BaseElnoViaViewModel).cancelBooking()
            1 -> (receiver as AppNavigator).goToDestination()
            2 -> (receiver as BookingNavigator).goToAddCreditCard()
            else -> (receiver as CaltaRixViewModel).requestSend()
        }
    }
}
