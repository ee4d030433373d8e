package app.pairing.infoselection

import android.app.Application
import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.callbacks.RefreshFunction
import app.dialog2.BaseViewModel
import app.dialog2.trackAnalyticsEventAsync
import app.dispatch.ErrorMapper
import app.di2.PairingAdapter
import app.ui.util.makeBoldSpan
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.dialog.DismissRequestAction
import ui.dialog.ErrorDialogAction

internal class PairingInfoSelectionViewModel(
    application: Application,
    val searchRepository: SearchRepository,
    val pairingRepository: PairingRepository,
    val analytics: Analytics,
    private val navigator: PairingAdapter,
    val errorMapper: ErrorMapper,
    private val dismissRequester: RefreshFunction,
) : BaseViewModel(application) {

    val searchQuery = MutableLiveData<String>("")

    val messageEvent = MutableLiveData<MessageEvent>()
    val suggestions = MutableLiveData<List<PairingInfoSuggestionsItem>>()
    val allSuggestions = arrayListOf<DomainPairingInfo>()
    var selectedPairingInfo: DomainPairingInfo? = null

    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) {
            dismissRequester.invoke()
        }
    }

    suspend fun confirmPairingInfo(pairingInfo: DomainPairingInfo) {
        when (val result = pairingRepository.pair(pairingInfo.bookingReferenceId, pairingInfo.fleetId)) {
            is PairingResult.Success -> navigator.invoke(pairingInfo, result.body.id)
            is PairingResult.Failure -> onFailure()
            is PairingResult.Conflict -> pageErrorsLive.postValue(Resource(DismissRequestAction()))
        }
    }


    // The index refers to the position in the suggestion list, which is built from allSuggestions.
    private fun onPairingSelected(index: Int) {
        val pairingInfo = allSuggestions.getOrNull(index) ?: return
        viewModelScope.launch {
            OnPairingSelectedLambda(this@PairingInfoSelectionViewModel, pairingInfo).invoke()
        }
    }

    private fun onFailure() {
        pageErrorsLive.postValue(Resource(ErrorDialogAction(errorMapper)))
    }

    fun toSuggestionItems(pairingInfo: ArrayList<DomainPairingInfo>): ArrayList<PairingInfoSuggestionsItem> {
        return pairingInfo.map {
            val vehicle = it.vehicle

            val makeModelSpan: String? = if (vehicle != null) VehicleFormatter.format(vehicle, getApplication()) else null

            val vehicleTitle = vehicle?.title

            val boldMakeModel: SpannableStringBuilder? = if (makeModelSpan != null && vehicleTitle != null) {
                val title = makeModelSpan.indexOf(vehicleTitle)
                makeBoldSpan(vehicleTitle.length + title, makeModelSpan)
            } else {
                null
            }
            val formattedVehicle: CharSequence? = boldMakeModel ?: makeModelSpan
            PairingInfoSuggestionsItem(
                bookingReferenceId = it.bookingReferenceId,
                vehicleTitle = formattedVehicle,
                driverVehicleInfo = DriverVehicleInfo(
                    makeAndModel = PropertyModel(
                        property = it.vehicle?.model,
                        isPopulated = !it.vehicle?.model.isNullOrEmpty()
                    ),
                    pairingInfo = PropertyModel(
                        property = it.driver?.name,
                        isPopulated = !it.driver?.name.isNullOrEmpty()
                    ),
                    registration = PropertyModel(
                        property = it.vehicle?.registration,
                        isPopulated = !it.vehicle?.registration.isNullOrEmpty()
                    ),
                    vin = PropertyModel(
                        property = it.vehicle?.make,
                        isPopulated = !it.vehicle?.make.isNullOrEmpty()
                    ),
                ),
                isConfirmingPairing = (it == selectedPairingInfo),
                isClickable = selectedPairingInfo == null,
                onClick = this::onPairingSelected
            )
        }.toCollection(arrayListOf())
    }

    override fun onStarted() {
        selectTab(3)
        isRefreshingLive.postValue(false)
    }

    override fun onStopped() {
        trackAnalyticsEventAsync(analytics, ScreenViewedEvent)
    }

}
