/*
 * Adapts a bound receiver to a one-argument function. Kind picks the call, and for any kind other
 * than 0 the argument must be the caller's continuation, so the call runs as a suspend function.
 */
package app.callbacks

import app.paymentnavigation.PaymentNavigator
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import navigation.BookingNavigator
import navigation.AddressNavigator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

class CardOrRequestCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    verifyFields: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, verifyFields), ((Any?) -> Any?) {
    override fun invoke(evt: Any?): Any? {
        return when (kind) {
            // Kind 0 expects the argument to be a DomainCard and returns the navigator's result
            // directly.
            0 -> (receiver as PaymentNavigator).goToCreditCardActions(evt as DomainCard)
            // The suspend block runs on the given continuation with no dispatcher hop and returns
            // its result or the coroutine-suspended marker; kind 1 dismisses the booking
            // confirmation, and any other non-zero kind loads addresses the same way.
            1 -> suspend { (receiver as BookingNavigator).onBookingConfirmationDismissed() }.startCoroutineUninterceptedOrReturn(evt as Continuation<Any?>)
            else -> suspend { (receiver as AddressNavigator).loadAddresses() }.startCoroutineUninterceptedOrReturn(evt as Continuation<Any?>)
        }
    }
}
