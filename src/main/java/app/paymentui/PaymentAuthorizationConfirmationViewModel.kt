/*
 * Once the view model starts, it waits a fixed two seconds on the IO dispatcher and then runs the
 * injected confirmation step.
 */
package app.paymentui

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentAuthorizationConfirmationViewModel(
    application: Application,
    val confirmationUseCase: suspend () -> Unit
) : BaseViewModel(application) {

    override fun onStarted() {
        // Because the work runs in viewModelScope, clearing the view model during the wait cancels
        // it before confirmationUseCase runs.
        viewModelScope.launch(Dispatchers.IO) {
            kotlinx.coroutines.delay(2000)
            confirmationUseCase.invoke()
        }
    }
}
