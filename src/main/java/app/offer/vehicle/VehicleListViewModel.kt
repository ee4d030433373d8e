/*
 * Drives a screen that lists vehicle offers for a trip and lets the user pick one and confirm it.
 * load fetches the current offer and the vehicle groups on the IO dispatcher, flattens them into
 * the shared offers list sorted by fare, then selects the current offer and posts the list cells.
 * Each selection cancels the pending detail job and starts a new one that gathers promotion, fare
 * and scheduling state to build the detail cell. setViewState keeps the interaction, list-loading
 * and detail-loading flags in step, while subclasses supply confirm, selection clearing and
 * refresh behavior.
 */
package app.offer.vehicle

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import app.offers.Selectable
import app.booking.saveoffer.SaveOfferUseCase
import config.CurrencyRepository as ConfigurationRepository
import app.currentoffer.FetchCurrentOfferUseCase
import app.error.ErrorDialogModel
import app.util.Event
import app.fares.FareUseCase
import app.format.PercentFormatter
import app.format.PriceFormatter
import app.mapper.formatFare
import app.money.AmountType
import app.offer.OfferItem
import app.offers.OfferCellModel
import app.fare.format.FareFormatter
import app.promocodes.codeListOf
import app.promotions.FetchPromotionUseCase
import results.Outcome as Result
import app.scheduling.CheckScheduledBookingUseCase
import app.trip.TripUseCase
import ui.model.PrimaryButtonModel
import app.ui.util.getFormattedString as formatStringFromOwner
import app.ui.util.getFareText
import app.ui.util.getQuantityText
import app.ui.util.getStringFromOwner
import app.ui.sheet.VehicleType
import app.vehicles.FetchVehiclesUseCase
import com.belronex.passengerapp.R
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import pairing.finalization.context

/**
 * onOfferSelected runs once the confirm coroutine completes, and onBack runs on dismissal and when
 * the vehicle fetch fails.
 */
abstract class VehicleListViewModel(
    application: Application,
    private val fetchVehiclesUseCase: FetchVehiclesUseCase,
    val offerUseCase: TripUseCase,
    private val fetchCurrentOfferUseCase: FetchCurrentOfferUseCase,
    private val fareUseCase: FareUseCase,
    private val fetchPromotionUseCase: FetchPromotionUseCase,
    private val checkScheduledBookingUseCase: CheckScheduledBookingUseCase,
    private val saveOfferUseCase: SaveOfferUseCase,
    private val fareFormatter: FareFormatter,
    private val percentFormatter: PercentFormatter,
    private val priceFormatter: PriceFormatter,
    private val configurationRepository: ConfigurationRepository,
    val onOfferSelected: (OfferItem) -> Any?,
    val onBack: () -> Any?
) :

 BaseViewModel(application) {
    val currentOfferState: MutableLiveData<OfferCellModel?> = MutableLiveData()
    val offerListState: MutableLiveData<List<OfferCellModel>> = MutableLiveData<List<OfferCellModel>>()
    val confirmButtonState: MutableLiveData<PrimaryButtonModel?> = MutableLiveData()
    /**
     * Shared mutable list that load rewrites on an IO thread and that updateOfferList,
     * addCurrentOffer and onOfferItemSelected read; after a successful load it is in ascending
     * fare order.
     */
    val offers: ArrayList<OfferItem> = ArrayList<OfferItem>()
    /**
     * Set from selectOffer, so it can be null when the requested id is not in offers.
     */
    var selectedOffer: OfferItem? = null
        private set

    /**
     * Only the latest detail job is kept, and a newer selection cancels it.
     */
    private var offerJob: Deferred<Unit?>? = null
    /**
     * Empty until the background read in init finishes.
     */
    var currencyCode: String = ""
    val dialogEvent: MutableLiveData<Event<ErrorDialogModel>> = MutableLiveData()
    /**
     * Starts true so taps are accepted before any load has run.
     */
    val isInteractionEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
    val offersLoading: MutableLiveData<Boolean> = MutableLiveData()
    val selectedOfferLoading: MutableLiveData<Boolean> = MutableLiveData()

    // 2 while the offers (the list still empty) or the chosen offer load, no choice taken then; 0 when shown.
    fun setViewState(state: Int) {
        isInteractionEnabled.postValue(state != 2)
        // A reload over an existing list keeps showing that list instead of the list spinner.
        offersLoading.postValue(state == 2 && offers.isEmpty())
        selectedOfferLoading.postValue(state == 2)
    }

    init {
        // The click reads selectedOffer at tap time, so it does nothing while no offer is chosen.
        confirmButtonState.value = PrimaryButtonModel(
            title = getStringFromOwner(this, R.string.txt_offer_book_button),
            onClick = {
                this.onOfferConfirmSelected()
            }
        )

        val scope = this.viewModelScope
        val dispatcher = Dispatchers.IO
        scope.launch(dispatcher) {
            currencyCode = configurationRepository.fetchCurrencyCode()
        }
    }

    override fun onStopped() {
        // Stopping the screen is handled as dismissing any error, which is a no-op unless a
        // subclass overrides it.
        onErrorDismissed()
    }

    override fun requestDismiss() {
        onBack.invoke()
    }

    abstract fun onConfirmStarted()

    abstract fun clearSelection()

    open fun onErrorDismissed() {}

    abstract fun refreshOffers()

    // After a failed load: the list no longer waits (the error itself is shown by the caller).
    open fun handleError() {
        setViewState(0)
    }

    suspend fun fetchCurrentOffer(): OfferItem? {
        // Any failure maps to null, which load treats as an error.
        val result = fetchCurrentOfferUseCase.invoke(null)
        return if (result is Result.Success) result.data else null
    }

    open fun load(tripId: String) {
        setViewState(2)
        val scope = this.viewModelScope
        val dispatcher = Dispatchers.IO
        scope.launch(dispatcher) {
            // Without a current offer, load stops before fetching vehicles, leaves offers
            // untouched and clears loading through handleError.
            val currentOffer = fetchCurrentOffer() ?: return@launch handleError()
            when (val result = fetchVehiclesUseCase.invoke()) {
                is Result.Success -> {
                    // list and offers are the same object, so clearing one empties the other
                    // before every group's offers are appended.
                    val list = offers
                    offers.clear()
                    for (group in result.data.groups) {
                        list.addAll(group.offers)
                    }
                    // sortWith is stable, so fares 12, 8, 8 become 8, 8, 12 with the two 8s kept
                    // in group order.
                    if (list.size > 1) {
                        list.sortWith(Comparator { offerA, offerB ->
                            compareValues(
                                offerA.fare,
                                offerB.fare
                            )
                        })
                    }
                    // Selecting before posting the list lets the current offer's cell be marked
                    // selected.
                    this@VehicleListViewModel.selectOffer(currentOffer)
                    updateOfferList()
                }
                is Result.Failure -> {
                    dialogEvent.postValue(Event(ErrorDialogModel()))
                    onBack.invoke()
                }
            }
        }
    }

    fun updateOfferList() {
        val list = offers
        val selected = selectedOffer
        val transformed = list.map { offer ->
            // Both branches choose the icon by seat count alone.
            val iconRes = when (offer.vehicleType) {
                // A 6-seat offer takes the first resource and a 7-seat offer the second.
                VehicleType.WHEELCHAIR -> if (offer.seats <= 6) 2131165552 else 2131165553
                else -> if (offer.seats <= 6) 2131165552 else 2131165553
            }
            OfferCellModel(
                id = offer.id,
                title = offer.name,
                titleIcon = offer.icon,
                iconRes = iconRes,
                isSelected = (selected?.id == offer.id),
                onSelect = { id ->
                    onOfferItemSelected(id)
                }
            )
        }
        // postValue is used because load calls this from an IO coroutine.
        offerListState.postValue(transformed)
    }

    fun selectOffer(offer: OfferItem?) {
        selectedOffer = offer
        // Loading is raised before the old job is cancelled, and it is the new job that lowers it
        // again.
        setViewState(2)
        offerJob?.cancel()
        offerJob = addCurrentOffer(offer)
    }

    /**
     * A null or unknown offer lowers loading and returns null without touching currentOfferState.
     * Promotion, fare and scheduling are then fetched one after another, and a failure yields null
     * or false instead of stopping the build.
     */
    private fun addCurrentOffer(offer: OfferItem?): Deferred<Unit?> = viewModelScope.async(Dispatchers.IO) {
        val offerItem = offers.firstOrNull { it.id == offer?.id } ?: run {
            setViewState(0)
            return@async null
        }
        val promotion = when (val result = fetchPromotionUseCase.invoke()) {
            is Result.Success -> result.data
            is Result.Failure -> null
        }
        // A promotion code is passed only when a promotion was fetched.
        val fare = when (val result = fareUseCase.fetchFare(offerItem, promotion?.let { codeListOf(it.code) })) {
            is Result.Success -> result.data
            is Result.Failure -> null
        }
        // Any success counts as scheduled; the returned data is not examined.
        val isScheduled = when (checkScheduledBookingUseCase.invoke()) {
            is Result.Success -> true
            is Result.Failure -> false
        }
        val viewModel = this@VehicleListViewModel
        if (currencyCode.isEmpty()) currencyCode = configurationRepository.fetchCurrencyCode() // the init's read may answer after the offers: no currency to show their fares in
        val currency = currencyCode
        val seatsCount = offerItem.seats
        val seatsText = viewModel.getQuantityText(seatsCount, seatsCount.toString())
        val fareTexts = formatFare(fareFormatter, fare, currency)
        val eta = offerItem.eta?.toString()
        // The ETA line is empty for a scheduled booking or when the offer has no eta.
        val etaText = when (isScheduled) {
            true -> ""
            false -> if (eta != null) formatStringFromOwner(viewModel, 2131952226, eta) else ""
        }
        val fareDetails = formatFare(fareFormatter, fare, currency)
        val fareText = getFareText(viewModel.context(), fare)
        val isWheelchair = VehicleType.WHEELCHAIR == offerItem.vehicleType
        // A currency discount is formatted as a price in the current currency, and a percentage
        // discount is converted with toInt first. Any other type or a missing discount gives no
        // text.
        val discountValue = when (promotion?.discount?.type) {
            AmountType.CURRENCY -> priceFormatter.formatPrice(promotion?.discount?.amountAsType, currency)
            AmountType.PERCENTAGE -> percentFormatter.formatPercent(promotion?.discount?.amountAsType?.toInt())
            else -> null
        }
        val discountText = if (discountValue != null) {
            formatStringFromOwner(viewModel, 2131952444, discountValue)
        } else {
            null
        }

        val offerCellModel = OfferCellModel(
            id = offerItem.id,
            title = offerItem.name,
            passengerCount = seatsText,
            price = fareDetails.text,
            priceInfo = fareTexts.highlight,
            eta = etaText,
            subHeader = fareText,
            details = Selectable(discountText, !discountText.isNullOrEmpty()),
            isWheelchairAccessible = isWheelchair,
            hasCoupon = offerItem.coupon,
        )

        // The cell is posted before loading is lowered, so the spinner clears only once the detail
        // is ready.
        currentOfferState.postValue(offerCellModel)
        setViewState(0)
    }

    fun onOfferItemSelected(offerId: String) {
        val offerItem = offers.firstOrNull { it.id == offerId }
        // Taps are ignored while interaction is disabled and on the offer already selected. An
        // unknown id yields null, which differs from a non-null selection and therefore selects
        // nothing.
        if (selectedOffer != offerItem && isInteractionEnabled.value == true) {
            clearSelection()
            selectOffer(offerItem)
            updateOfferList()
        }
    }

    fun onOfferConfirmSelected() {
        val offer = selectedOffer ?: return
        // onConfirmStarted and the save run on the IO dispatcher, and the save's result is not
        // inspected.
        this.viewModelScope.launch(Dispatchers.IO) {
            onConfirmStarted()
            saveOfferUseCase.saveOffer(offer)
        }.invokeOnCompletion {
            onOfferSelected(offer)
        }
    }
}
