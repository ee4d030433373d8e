/*
 * Kind 0 forwards BookingDetails to BookingPricingView.showBooking. Any other kind handles a text
 * edit in SearchAddressViewModel: it stores the new field value and restarts a background
 * suggestion fetch. The fetch is skipped when the text equals the selected address's description.
 */
package app.callbacks

import addresssearch.SearchAddressViewModel
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.booking.view.BookingPricingView
import booking.BookingDetails
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// One reference class serves several targets; kind picks which one is called.
class AddressSelectionCallback(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> (receiver as BookingPricingView).showBooking(arg as BookingDetails)
            else -> {
                val value = arg as TextFieldValue
                val model = receiver as SearchAddressViewModel

                model.textState.value = value
                val text = value.text

                // The cancel comes before the check, so a pending fetch stops even when no new one
                // starts, for example after the text is set back to the selected address's
                // description.
                model.fetchAddressResult?.cancel()
                if (text != model.selectedAddress?.description) {
                    model.fetchAddressResult = model.viewModelScope.launch(Dispatchers.IO) {
                        model.fetchSuggestions(text, showLoading = false, clearInput = false)
                    }
                }
            }
        }
        return Unit
    }
}
