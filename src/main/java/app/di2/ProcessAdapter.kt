/*
 * One-argument callback: with selector 0 the argument is the caller's Continuation and
 * FavouriteNavigator.process runs as a started suspend call; any other selector ignores the
 * argument and calls BookingPricingView.process directly.
 */
package app.di2

import app.booking.view.BookingPricingView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.FavouriteNavigator

class ProcessAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> {
            suspend { (receiver as FavouriteNavigator).process() }.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
        }

        else -> {
            (receiver as BookingPricingView).process()
        }
    }
}
