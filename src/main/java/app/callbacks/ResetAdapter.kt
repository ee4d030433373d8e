/*
 * Wraps a bound receiver as a zero-argument function that casts it by kind, calls one method on it
 * and returns Unit.
 */
package app.callbacks

import addresssearch.SearchAddressViewModel
import app.booking.view.BookingPricingView
import kotlin.jvm.internal.FunctionReferenceImpl

// One reference class serves several targets; kind picks which one is called.
class ResetAdapter(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // Any kind other than 0 casts to SearchAddressViewModel, so a receiver that does not
            // match its kind throws ClassCastException.
            0 -> (receiver as BookingPricingView).showError()
            else -> (receiver as SearchAddressViewModel).resetState()
        }
        // Unit is returned from both branches.
        return Unit
    }
}
