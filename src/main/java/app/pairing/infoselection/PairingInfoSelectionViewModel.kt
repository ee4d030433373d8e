/*
 * Drives a trip-pairing selection screen. onSearch stores the query and launches a search that
 * refills allSuggestions and posts suggestion items. Tapping an item calls onPairingSelected,
 * which locks selection through selectedPairingInfo and confirms through the pairing repository.
 * On success, navigator gets the trip and the new intent id; on error, an error dialog goes to
 * pageErrorsLive. Item indexes point into allSuggestions, and toSuggestionItems reads
 * selectedPairingInfo to mark items as busy or unclickable.
 */
package app.pairing.infoselection

import android.app.Application
import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.pairing.PairingRepository
import app.dialog2.BaseViewModel
import app.dialog2.trackAnalyticsEventAsync
import booking.mapper.ErrorMapper
import app.result2.Result
import common.Resource
import analytics.TrackAnalyticsEventUseCase as Analytics
import app.dialog2.PropertyModel
import app.ui.util.makeBoldSpan
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.dialog.DismissRequestAction
import ui.dialog.ErrorDialogAction

class PairingInfoSelectionViewModel(
    application: Application,
    val searchRepository: SearchRepository,
    val pairingRepository: PairingRepository,
    val analytics: Analytics,
    private val navigator: (DomainPairingInfo, String) -> Unit,
    val errorMapper: ErrorMapper,
    private val dismissRequester: () -> Unit,
) : BaseViewModel(application) {

    val searchQuery = MutableLiveData<String>("")

    val messageEvent = MutableLiveData<MessageEvent>()
    val suggestions = MutableLiveData<List<PairingInfoSuggestionsItem>>()
    /**
     * Refilled in place by each search; onPairingSelected looks up tapped indexes here, so its
     * order must match the items last posted.
     */
    val allSuggestions = arrayListOf<DomainPairingInfo>()
    /**
     * Non-null while a confirmation runs; it blocks further taps and marks the matching item as
     * confirming.
     */
    var selectedPairingInfo: DomainPairingInfo? = null
    private var searchJob: kotlinx.coroutines.Job? = null

    override fun requestDismiss() {
        // dismissRequester runs in a coroutine on the IO dispatcher, not on the caller's thread.
        viewModelScope.launch(Dispatchers.IO) {
            dismissRequester.invoke()
        }
    }

    /**
     * Result.Success carries the created intent, whose id goes to navigator with the trip;
     * Result.Error only shows the error dialog.
     */
    suspend fun confirmPairingInfo(pairingInfo: DomainPairingInfo) {
        when (val result = pairingRepository.createPairingIntent(pairingInfo.bookingReferenceId, pairingInfo.fleetId)) {
            is Result.Success -> navigator.invoke(pairingInfo, result.data.id)
            is Result.Error -> onFailure()
        }
    }


    // The index refers to the position in the suggestion list, which is built from allSuggestions.
    private fun onPairingSelected(index: Int) {
        // Taps during a running confirmation are ignored, so they request no second intent.
        if (selectedPairingInfo != null) return
        // An index outside the current list, e.g. 3 when two trips are loaded, is dropped.
        val pairingInfo = allSuggestions.getOrNull(index) ?: return
        selectedPairingInfo = pairingInfo
        viewModelScope.launch {
            OnPairingSelectedLambda(this@PairingInfoSelectionViewModel, pairingInfo).invoke()
        }.invokeOnCompletion { selectedPairingInfo = null } // paired or failed: a trip can be chosen again
    }

    private fun onFailure() {
        pageErrorsLive.postValue(Resource(ErrorDialogAction(errorMapper)))
    }

    fun toSuggestionItems(pairingInfo: ArrayList<DomainPairingInfo>): ArrayList<PairingInfoSuggestionsItem> {
        return pairingInfo.map {
            val vehicle = it.vehicle

            // Formatting needs the application context; a trip without a vehicle gets no title.
            val makeModelSpan: String? = if (vehicle != null) VehicleFormatter.format(vehicle, getApplication()) else null

            val vehicleTitle = vehicle?.title

            val boldMakeModel: SpannableStringBuilder? = if (makeModelSpan != null && vehicleTitle != null) {
                val title = makeModelSpan.indexOf(vehicleTitle)
                // The first argument is where the title ends in the formatted text: for "2019
                // Golf" with title "Golf", indexOf gives 5 and 4 + 5 = 9.
                makeBoldSpan(vehicleTitle.length + title, makeModelSpan)
            } else {
                null
            }
            // Falls back to unbolded text when the vehicle had no title.
            val formattedVehicle: CharSequence? = boldMakeModel ?: makeModelSpan
            // The flags use selectedPairingInfo as it is at build time, so items built during a
            // confirmation show that trip as confirming and no item as clickable.
            PairingInfoSuggestionsItem(
                bookingReferenceId = it.bookingReferenceId,
                vehicleTitle = formattedVehicle,
                driverVehicleInfo = DriverVehicleInfo(
                    makeAndModel = PropertyModel(
                        property = it.vehicle?.model,
                        canShowProperty = !it.vehicle?.model.isNullOrEmpty()
                    ),
                    pairingInfo = PropertyModel(
                        property = it.driver?.name,
                        canShowProperty = !it.driver?.name.isNullOrEmpty()
                    ),
                    registration = PropertyModel(
                        property = it.vehicle?.registration,
                        canShowProperty = !it.vehicle?.registration.isNullOrEmpty()
                    ),
                    vin = PropertyModel(
                        property = it.vehicle?.make,
                        canShowProperty = !it.vehicle?.make.isNullOrEmpty()
                    ),
                ),
                isConfirmingPairing = (it == selectedPairingInfo),
                isClickable = selectedPairingInfo == null,
                onClick = this::onPairingSelected
            )
        }.toCollection(arrayListOf())
    }

    fun onSearch(query: String) {
        searchQuery.value = query
        messageEvent.value = null // the last search's message is not this one's
        searchJob?.cancel() // a search still out for the reference before: its trips, answering after these, joined them
        // The job is kept so the next onSearch can cancel it; the lambda reads searchQuery, which
        // was set above.
        searchJob = viewModelScope.launch { SearchPairingInfoLambda(this@PairingInfoSelectionViewModel).invoke() }
    }

    override fun onStarted() {
        selectTab(3)
        isRefreshingLive.postValue(false)
    }

    override fun onStopped() {
        trackAnalyticsEventAsync(analytics, ScreenViewedEvent)
    }

}
