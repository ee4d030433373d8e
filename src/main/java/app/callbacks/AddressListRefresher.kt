/*
 * Runs one of three no-argument actions behind a single Function0 callback, picking the action by
 * the variant given at construction and casting the stored receiver to the type that action needs.
 * Variant 0 refreshes a BookingNavigator and variant 1 logs OfferInfoClickedEvent for an
 * OfferViewModel. Any other value checks a BookingFormViewModel's booking, then either submits it
 * or resolves it on Dispatchers.IO.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import app.analytics.OfferInfoClickedEvent
import app.dialog2.trackAnalyticsEvent
import navigation.BookingNavigator
import app.offerscreen.OfferViewModel
import app.prebooking.BookingFormViewModel
import app.prebooking.ResolveBookingCoroutine
import app.prebooking.SubmitBookingCoroutine
import app.resources.getStringOrEmpty
import app.resources.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

class AddressListRefresher(arity: Int, receiver: Any?, ownerClass: Class<*>, name: String, signature: String, flags: Int, variant: Int) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function0<Any?> {
    /**
     * Selects the branch in invoke. The receiver must match the type that branch casts to,
     * otherwise invoke throws ClassCastException.
     */
    val variant: Int = variant

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                (receiver as BookingNavigator).refresh()
            }
            1 -> {
                val viewModel = receiver as OfferViewModel
                trackAnalyticsEvent(
                    viewModel,
                    viewModel.analytics,
                    OfferInfoClickedEvent
                )
            }
            else -> {
                val viewModel = receiver as BookingFormViewModel
                // A missing selection is the only source of the general message. The booking
                // option name, or an empty string when there is none, is passed as the extra
                // argument.
                val message = when (viewModel.selection == null) {
                    true -> viewModel.getStringOrEmpty(2131952400, viewModel.bookingOption?.name ?: "")
                    false -> null
                }
                val addressErrors = viewModel.addressErrors
                // The map belongs to the view model and is changed in place. It is cleared first
                // so that it holds only errors for the current addresses.
                addressErrors.clear()
                // Every address without coordinates gets its own error
                viewModel.booking?.addresses?.forEach { address ->
                    if (address.coordinates == null) {
                        addressErrors[address.id] = viewModel.stringResource(2131951947)
                    }
                }
                // When a selection exists this posts null, which clears any earlier message.
                viewModel.errorMessage.postValue(message)
                // Example: a selection is set and both addresses have coordinates, so message is
                // null and the map is empty, and the booking is submitted. If one address lacks
                // coordinates, the map has one entry and the resolve branch runs instead.
                if (message == null && addressErrors.isEmpty()) {
                    val button = viewModel.buttonModel
                    val value = button.value
                    // The button is marked as loading before the submit starts. If the button has
                    // no current value, null is posted.
                    button.postValue(value?.copy(isLoading = true))
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = SubmitBookingCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    // If validation fails and there is no booking, nothing is launched and only
                    // the posted errors remain.
                    val booking = viewModel.booking
                    if (booking != null) {
                        viewModel.viewModelScope.launch(
                            Dispatchers.IO,
                            block = ResolveBookingCoroutine(viewModel, booking, null) as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
            }
        }
        return Unit
    }
}
