/*
 * One-argument function that casts its input to FavouriteAddressState.DateSelectorEvent and passes
 * it to the bound BookingPricingView's showDateSelector, returning that call's result.
 */
package app.di2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import app.booking.view.BookingPricingView
import favourites.FavouriteAddressState

final class FavouriteSubmitCallback(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String,
        flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Values that are not DateSelectorEvent instances, null included, fail this cast.
        val p0 = p1 as FavouriteAddressState.DateSelectorEvent
        val receiver = receiver as BookingPricingView
        return receiver.showDateSelector(p0)
    }
}
