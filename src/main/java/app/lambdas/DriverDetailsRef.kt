/*
 * Dispatches four no-argument actions from one function-reference class by kind. Kind 0 closes
 * driver details, kind 1 shows no network on a BookingPricingView, kind 2 navigates up, and any
 * other kind navigates home; a receiver of the wrong type fails the cast.
 */
package app.lambdas

import app.events.DriverDetailsClosedEvent
import navigation.AppNavigator
import app.booking.view.BookingPricingView
import app.routing.NavigationRouter
import app.dialog2.trackAnalyticsEventAsync
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference without arguments; [kind] selects which target method is invoked.
 */
class DriverDetailsRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = this.receiver as DriverDetailsViewModel
                // The closed event is tracked through the view model's errorMapper before the
                // navigator closes.
                viewModel.trackAnalyticsEventAsync(viewModel.errorMapper, DriverDetailsClosedEvent)
                viewModel.navigator.close()
            }
            1 -> (this.receiver as BookingPricingView).showNoNetwork()
            2 -> (this.receiver as NavigationRouter).navigateUp()
            else -> (this.receiver as AppNavigator).navigateHome()
        }
    }
}
