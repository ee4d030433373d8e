/*
 * Builds an address request from the current UI state and looks it up in the vehicle repository.
 * An empty outcome launches at most one background job that sends the delivery request. An error
 * posts a dismissable page error.
 */
package app.delivery.order

import androidx.lifecycle.viewModelScope
import app.result2.Outcome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.dialog.DismissRequestAction

class PrepareDeliveryRequestCoroutine(private val viewModel: DeliveryOrderViewModel) {
    suspend operator fun invoke() {
        val currentState = viewModel.uiState.value

        // The request is null when no customer name is set, and that null is still passed to
        // fetch.
        val addressRequest = currentState.name.value?.let { customer ->
            AddressRequest(customer, currentState.orderReference.value)
        }

        when (viewModel.vehicleRepository.fetch(addressRequest)) {
            is Outcome.EmptyOutcome -> {
                // Only one delivery request job is started
                if (viewModel.activeJob == null) {
                    val j = viewModel.viewModelScope.launch(Dispatchers.IO) {
                        SendDeliveryRequestCoroutine(viewModel)()
                    }
                    // Keeping the job here makes later calls see a non-null activeJob and skip
                    // launching another one.
                    viewModel.activeJob = j
                }
            }

            is Outcome.ErrorOutcome -> {
                viewModel.pageErrorsLive.postValue(activityModelResource(DismissRequestAction()))
            }
        }
    }
}
