/*
 * Exposes BookingSheetViewModel.refreshList as a no-argument function over the bound receiver;
 * invoke just casts the receiver and calls it.
 */
package app.callbacks

import app.bookingsheet.BookingSheetViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ListRefreshAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    verifyFields: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, verifyFields), (() -> Any?) {
    override fun invoke() {
        return (receiver as BookingSheetViewModel).refreshList()
    }
}
