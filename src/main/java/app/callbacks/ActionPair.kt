/*
 * Wraps a bound receiver as a no-argument function whose kind value picks which receiver call
 * invoke makes.
 */
package app.callbacks

import app.bookingsheet.BookingSheetViewModel
import navigation.AddressNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class ActionPair(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    verifyFields: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, verifyFields), (() -> Any?) {
    override fun invoke() {
        // Kind 0 confirms on BookingSheetViewModel; any other kind, such as 1, treats the receiver
        // as AddressNavigator, so a mismatched receiver throws ClassCastException.
        return when (kind) {
            0 -> (receiver as BookingSheetViewModel).confirm()
            else -> (receiver as AddressNavigator).navigateNext()
        }
    }
}
