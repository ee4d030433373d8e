/*
 * Runs one of three no-argument actions behind a single Function0 callback, selected by variant.
 * The actions are: refreshing the offer of an OfferViewModel in a coroutine, logging
 * OfferInfoClickedEvent, or asking a BookingFormViewModel to retry.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import app.analytics.OfferInfoClickedEvent
import app.dialog2.trackAnalyticsEvent
import app.offerscreen.OfferRefreshCoroutine
import app.offerscreen.OfferViewModel
import app.prebooking.BookingFormViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

class VehicleActionRunner(arity: Int, receiver: Any?, ownerClass: Class<*>, name: String, signature: String, flags: Int, variant: Int) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function0<Any?> {
    val variant: Int = variant

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val viewModel = receiver as OfferViewModel
                // No dispatcher is given, so OfferRefreshCoroutine starts on viewModelScope's own
                // dispatcher, Dispatchers.Main.immediate, rather than an IO thread.
                viewModel.viewModelScope.launch(
                    block = OfferRefreshCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit
                )
            }
            1 -> {
                val viewModel = receiver as OfferViewModel
                // Only the analytics event is sent; no view model state changes.
                trackAnalyticsEvent(
                    viewModel,
                    viewModel.analytics,
                    OfferInfoClickedEvent
                )
            }
            else -> {
                (receiver as BookingFormViewModel).retry()
            }
        }
        return Unit
    }
}
