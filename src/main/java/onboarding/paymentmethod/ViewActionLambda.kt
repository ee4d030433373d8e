/*
 * One bound function-reference class covers several no-argument actions. invoke casts the stored
 * receiver to the type its actionId expects and calls that type's method. A receiver that does not
 * match its actionId fails with ClassCastException.
 */
package onboarding.paymentmethod

import androidx.lifecycle.viewModelScope
import app.analytics.createAsyncOnTrackEventFunction
import app.events.AnalyticsEvent
import app.caltarix.ui.ArrivalTimeRequestCoroutine
import app.caltarix.ui.CaltaRixViewModel
import app.webview.WebLinkHandler
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.AppNavigator
import navigation.BookingNavigator

// Bound function reference; actionId selects which receiver method is invoked.
class ViewActionLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val actionId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke() {
        val target = receiver
        // Ids 0 to 3 are matched exactly. Any other id, negative ones included, takes the
        // CaltaRixViewModel branch.
        when (actionId) {
            0 -> {
                val onboardingPaymentMethodViewModel = target as OnboardingPaymentMethodViewModel
                // The view model, its logger and ONBOARDING_CLOSED go to
                // createAsyncOnTrackEventFunction before the router is closed.
                createAsyncOnTrackEventFunction(
                    onboardingPaymentMethodViewModel,
                    onboardingPaymentMethodViewModel.logger,
                    AnalyticsEvent.ONBOARDING_CLOSED
                )
                onboardingPaymentMethodViewModel.router.close()
            }
            1 -> (target as WebLinkHandler).dismiss()
            2 -> (target as AppNavigator).goBack()
            3 -> (target as BookingNavigator).goBack()
            else -> {
                val caltaRixViewModel = target as CaltaRixViewModel
                // arrivalTime is used when it is set; only a null arrivalTime falls back to
                // flightTime.
                val time = caltaRixViewModel.arrivalTime ?: caltaRixViewModel.flightTime
                // viewModelScope ties the request to the view model's lifetime, and
                // Dispatchers.Main runs it on the main thread.
                caltaRixViewModel.viewModelScope.launch(
                    Dispatchers.Main,
                    block = ArrivalTimeRequestCoroutine(caltaRixViewModel, time, null)
                )
            }
        }
    }
}
