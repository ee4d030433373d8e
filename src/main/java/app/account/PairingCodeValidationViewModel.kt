package app.account

import android.app.Application
import androidx.lifecycle.MediatorLiveData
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
    // A check or a resend in progress (the buttons' enabled states)
    @JvmField val isBusy = MutableLiveData(false)
    @JvmField val isResending = MutableLiveData(false)

    /** A new code can be asked for while no check and no resend runs. */
    fun canResend(): Boolean = isBusy.value == false && isResending.value == false

    /** Validate is enabled while no check and no resend runs (the first commit's FlagsNotSetLambda on each). */
    val verifyEnabled = MediatorLiveData<Boolean>().apply {
        val update = FlagsNotSetLambda(this, this@PairingCodeValidationViewModel)
        addSource(isBusy) { update.invoke(it) }
        addSource(isResending) { update.invoke(it) }
    }

    /** Send again is enabled while [canResend] (the first commit's PostResultLambda on each). */
    val resendEnabled = MediatorLiveData<Boolean>().apply {
        val update = PostResultLambda(this, this@PairingCodeValidationViewModel)
        addSource(isBusy) { update.invoke(it) }
        addSource(isResending) { update.invoke(it) }
    }

    fun init(pairingInfo: DomainPairingInfo, pairingIntentId: String) {
        this.pairingIntentId = pairingIntentId
        this.pairingInfo.postValue(pairingInfo)
    }

    fun validate(code: String) {
        viewModelScope.launch {
            isBusy.value = true
            when (val result = pairingRepository.validatePairingCode(code.trim(), pairingIntentId)) {
                is Result.Success -> {
                    pairedBooking.value = result.data
                    onPaired(result.data)
                }
                is Result.Error -> showError(result.error?.message)
            }
            isBusy.value = false
        }
    }

    fun resend() {
        viewModelScope.launch {
            isResending.value = true
            val outcome = pairingRepository.resendPairingInfo(pairingIntentId)
            isResending.value = false
            if (outcome is Outcome.ErrorOutcome) showError(outcome.error?.message)
        }
    }

    private fun showError(message: String?) {
        pageErrorsLive.value = Resource(BaseDialogEvent(titleRes = R.string.error_title, messageString = message))
    }
}
