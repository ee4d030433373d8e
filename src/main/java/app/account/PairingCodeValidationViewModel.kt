package app.account

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import app.pairing.PairingRepository
import app.pairing2.DomainPairingIntent
import app.result2.Outcome
import app.result2.Result
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import common.Resource
import kotlinx.coroutines.launch
import ui.dialog.BaseDialogEvent

/** The pairing code step: the code sent for the chosen trip is entered, checked by the server, or sent again. */
class PairingCodeValidationViewModel(
    application: Application,
    private val pairingRepository: PairingRepository,
    private val onPaired: (DomainPairingIntent) -> Unit,
) : BaseViewModel(application) {

    val pairingInfo = MutableLiveData<DomainPairingInfo>()
    val code = MutableLiveData("")
    val pairedBooking = MutableLiveData<DomainPairingIntent>()
    private var pairingIntentId = ""

    fun init(pairingInfo: DomainPairingInfo, pairingIntentId: String) {
        this.pairingIntentId = pairingIntentId
        this.pairingInfo.postValue(pairingInfo)
    }

    fun validate(code: String) {
        viewModelScope.launch {
            when (val result = pairingRepository.validatePairingCode(code.trim(), pairingIntentId)) {
                is Result.Success -> {
                    pairedBooking.value = result.data
                    onPaired(result.data)
                }
                is Result.Error -> showError(result.error?.message)
            }
        }
    }

    fun resend() {
        viewModelScope.launch {
            val outcome = pairingRepository.resendPairingInfo(pairingIntentId)
            if (outcome is Outcome.ErrorOutcome) showError(outcome.error?.message)
        }
    }

    private fun showError(message: String?) {
        pageErrorsLive.value = Resource(BaseDialogEvent(titleRes = R.string.error_title, messageString = message))
    }
}
