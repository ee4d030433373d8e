/*
 * Turns payment sheet outcomes into dialog flags and supplies the setup secret to the sheet.
 * Canceled and Failed both raise the failure flag, and Failed also logs its error. Completed
 * raises the success flag. No branch clears the other flag, so an earlier flag stays set until its
 * dialog is dismissed.
 */
package app.screens.carddetails

import android.app.Application
import app.dialog2.BaseViewModel
import app.logging.AppLogger
import com.stripe.android.paymentsheet.PaymentSheetResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

abstract class CardDetailsViewModel(
    application: Application,
    private val secretProvider: SecretProvider,
    private val callback: () -> Unit
): BaseViewModel(application) {

    val viewState = MutableStateFlow(CardDetailsViewState())

    fun onPaymentSheetResult(result: PaymentSheetResult) {
        // The when has no else branch, so it covers exactly these three result cases.
        when(result) {
            PaymentSheetResult.Canceled -> viewState.update {
                it.copy(isCardAddedFailedVisible = true)
            }
            is PaymentSheetResult.Failed -> {
                viewState.update { it.copy(isCardAddedFailedVisible = true) }
                AppLogger.errorOptional(
                    this::class.java.simpleName,
                    "Adding card failed: ${result.error}"
                )
            }
            PaymentSheetResult.Completed -> viewState.update {
                it.copy(isCardAddedDialogVisible = true)
            }
        }
    }

    suspend fun getCurrentClientSecret(): String {
        // A null secret becomes an empty string, so callers always receive a String.
        return secretProvider.repository.getSetupSecret() ?: ""
    }
}
