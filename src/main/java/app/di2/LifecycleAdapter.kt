/*
 * Zero-argument callback dispatching on selector: 0 calls FavouriteNavigator.onStart, 1 calls
 * BookingPricingView.refresh, and any other value calls
 * FavouriteNavigator.onPickupAddressDismissed; the receiver must match the chosen branch or the
 * cast throws.
 */
package app.di2

import app.booking.view.BookingPricingView
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.FavouriteNavigator

class LifecycleAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = when (selector) {
        0 -> {
            (receiver as FavouriteNavigator).onStart()
        }

        1 -> {
            (receiver as BookingPricingView).refresh()
        }

        else -> {
            (receiver as FavouriteNavigator).onPickupAddressDismissed()
        }
    }
}
