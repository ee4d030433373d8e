/*
 * Routes one argument to one of three bound targets by mode: a DomainBookingPricing to
 * BookingPricingView.showPricing (0), the caller's continuation to the suspending
 * AppNavigator.awaitNavigation (1), or a Boolean to MenuViewModel.onHelpCenterVisibilityChange
 * (any other mode). The secondary constructor fills in the values for that last case.
 */
package app.di2

import com.belronex.core.domain.model.booking.DomainBookingPricing
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import app.menu.MenuViewModel
import navigation.AppNavigator
import app.booking.view.BookingPricingView

final class HelpCenterVisibilityCallback(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String,
        flags: Int, val mode: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val p0 = p1 as DomainBookingPricing
                val receiver = receiver as BookingPricingView
                return receiver.showPricing(p0)
            }
            
            1 -> {
                val receiver = receiver as AppNavigator
                // Suspend target: the single argument is the caller's continuation.
                return suspend { receiver.awaitNavigation() }
                        .startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
            }
            
            else -> {
                // A null argument throws here instead of being treated as false.
                val p0 = p1 as Boolean
                val receiver = receiver as MenuViewModel
                return receiver.onHelpCenterVisibilityChange(p0)
            }
        }
    }

    /**
     * Builds the menu case from a receiver alone: arity 1, MenuViewModel as owner, the name
     * setHelpCenterVisibility with JVM descriptor (Z)V (one boolean argument, void result), flags
     * 0, and mode 2. Mode 2 matches no explicit branch, so it takes the MenuViewModel one.
     */
    constructor(receiver: Any?) :
            this(
                    1,
                    receiver,
                    MenuViewModel::class.java,
                    "setHelpCenterVisibility",
                    "setHelpCenterVisibility(Z)V",
                    0,
                    2,
            )
}
