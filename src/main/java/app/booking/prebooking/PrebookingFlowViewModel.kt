/*
 * Lists the vehicles a prebooking can switch to and saves the chosen one. load reads the currency
 * code and the fleets on the IO dispatcher. It flattens every fleet's offers into VehicleModels
 * with an estimated fare and marks the booking's current vehicle. onSelect saves an offer through
 * the vehicle use case and, on success, runs onOfferSelected on the main thread. Failures of
 * either go to errorMessage.
 */
package app.booking.prebooking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import app.fare.format.FareFormatter
import app.network.NetworkResult
import app.result2.Outcome
import booking.BookingOffer
import com.belronex.passengerapp.R
import config.CurrencyRepository
import fares.Fare
import fares.FareType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import offers.OfferRepository

/** A vehicle offered for the prebooking's addresses: its offer, its fare as shown, and whether the booking has it now. */
data class VehicleModel(val offer: BookingOffer, val price: String, val isCurrent: Boolean)

/**
 * The vehicles for the prebooking being edited (EditPrebookingConfirmationVehicleListFragment): each fleet's offer for
 * the booking's addresses; the one chosen becomes the prebooking's on the API server.
 */
class PrebookingFlowViewModel(
    application: Application,
    private val offerRepository: OfferRepository,
    private val fareFormatter: FareFormatter,
    private val currencyRepository: CurrencyRepository,
    private val updateVehicle: UpdatePrebookingVehicleUseCase,
    private val onOfferSelected: suspend () -> Unit,
    private val onBack: () -> Unit,
) : BaseViewModel(application) {
    /**
     * Set with postValue from background coroutines, so observers receive it later on the main
     * thread, not at once.
     */
    val vehicles = MutableLiveData<List<VehicleModel>>()
    val errorMessage = MutableLiveData<String?>()

    /**
     * Each offer is matched by its fleetId, or by its id when fleetId is null. For example,
     * fleetId "f1" marks only the offers whose fleetId is "f1" as current.
     */
    fun load(fleetId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val currency = currencyRepository.fetchCurrencyCode()
            // A failed fetch shows the generic error title, not the network error's own text.
            when (val result = offerRepository.fetchFleets()) {
                is NetworkResult.Success -> vehicles.postValue(result.data?.fleets.orEmpty().flatMap { it.offers }.map { offer ->
                    VehicleModel(offer, app.mapper.formatFare(fareFormatter, Fare(FareType.Estimated, offer.fare), currency).text, (offer.fleetId ?: offer.id) == fleetId)
                })
                is NetworkResult.Failure -> errorMessage.postValue(getApplication<Application>().getString(R.string.error_title))
            }
        }
    }

    fun onSelect(offer: BookingOffer) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val outcome = updateVehicle.save(offer)) {
                is Outcome.EmptyOutcome -> withContext(Dispatchers.Main) { onOfferSelected() }
                is Outcome.ErrorOutcome -> errorMessage.postValue(outcome.error?.message ?: getApplication<Application>().getString(R.string.error_title))
            }
        }
    }

    override fun requestDismiss() = onBack()
}
