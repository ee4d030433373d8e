package app.callbacks

import app.bookingsheet.BookingSheetViewModel
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import navigation.BookingNavigator
import navigation.AddressNavigator
import kotlin.coroutines.Continuation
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
            0 -> (receiver as BookingSheetViewModel).selectCard(evt as DomainCard)
            1 -> (receiver as BookingNavigator).request(evt as Continuation<Unit>)
            else -> (receiver as AddressNavigator).loadAddresses(evt as Continuation<Unit>)
        }
    }
}
