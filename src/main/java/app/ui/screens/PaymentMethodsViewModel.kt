/*
 * Loads payment methods from the repository and publishes loading, error or loaded state through a
 * state flow. A load first marks the state Loading and then awaits the repository. A failure
 * becomes Error. A success is unwrapped, filtered to supported methods, passed through the
 * replaceable sort function and stored together with Loaded.
 */
package app.ui.screens

import androidx.lifecycle.ViewModel
import configuration.CurrencyRepository
import filter.isSupported
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import com.belronex.core.data.model.payment.PaymentMethodResponse as PaymentMethod
import navigation.FlowNavigator
import repository.PaymentRepository
import payment.PaymentMethodsData as PaymentMethodsResponse
import results.Outcome

class PaymentMethodsViewModel(
    val paymentRepository: PaymentRepository,
    val eventTracker: FlowNavigator,
    val configurationRepository: CurrencyRepository
) : ViewModel() {

    val _uiState = MutableStateFlow(PaymentMethodsState())
    /**
     * Defaults to identity, which keeps the filtered order; assign another function before loading
     * to reorder the list.
     */
    var sortFunction: (List<PaymentMethod>) -> (List<PaymentMethod>) = { it }

    suspend fun loadPaymentMethods() {

        // Set before the suspending fetch so that observers see Loading while the request is in
        // flight.
        _uiState.update {
            it.copy(loadState = LoadState.Loading)
        }

        val includeAll = false

        paymentRepository.getPaymentMethods().also {
            when (it) {
                is Outcome.Failure -> _uiState.update {
                    it.copy(loadState = LoadState.Error)
                }
                is Outcome.Success -> {

                    // These casts throw if the payload is not a PaymentMethodsResponse or its
                    // paymentMethods is not a List, which leaves the state at Loading.
                    val data =
                        (it.data as PaymentMethodsResponse).paymentMethods as List<PaymentMethod>

                    // Because includeAll is false, both branches keep only methods whose
                    // isSupported() is true, whatever isEnabled() returns.
                    val paymentMethods = sortFunction(data.filter {
                        if (configurationRepository.isEnabled()) includeAll || it.isSupported() else it.isSupported()
                    })

                    _uiState.update {
                        it.copy(
                            loadState = LoadState.Loaded,
                            paymentMethods = paymentMethods
                        )
                    }
                }
            }
        }
    }
}
