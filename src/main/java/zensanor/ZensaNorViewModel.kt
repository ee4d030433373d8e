/*
 * Loads booking history page by page, formats each booking into a display row, and publishes both
 * the raw bookings and the rows through LiveData. onStarted launches one fetch on the IO
 * dispatcher and records it in fetchJob. Within this class only loadNextPage clears fetchJob; it
 * also sets nextPage so the next fetch appends instead of starting over. Each fetch passes a state
 * number to selectTab: 2 when starting, 3 or 0 on success, and 1 on failure. onFetchDone is then
 * run on the main dispatcher. Subclasses supply uiState, refresh and tracking.
 */
package zensanor

import address.AddressFormatter
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import booking.BookingDetails
import booking.TripPhase
import bookingstatus.isCancelled
import bookingstatus.isHidden
import bookingstatus.isKnownStatus
import config.CurrencyRepository
import app.format.PriceFormatter
import app.format.DateFormatter
import history.HistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.HistoryItem
import ui.model.PageHeaderModel
import result.HistoryResult
import time.TimeFormatter
import app.history.list.HistoryListUpcomingBookingsViewModel

abstract class ZensaNorViewModel(
    application: Application,
    private val historyRepository: HistoryRepository,
    private val priceFormatter: PriceFormatter,
    private val addressFormatter: AddressFormatter,
    private val dateFormatter: DateFormatter,
    private val timeFormatter: TimeFormatter,
    private val configurationRepository: CurrencyRepository,
    val onItemSelected: (BookingDetails) -> Unit,
    val onRideDetailsSelected: (BookingDetails) -> Unit,
    val onBookingItemSelected: suspend (BookingDetails) -> Unit,
    val onBookAgain: () -> Unit,
) : BaseViewModel(
    application = application,
) {

    abstract val uiState: MutableLiveData<PageHeaderModel>

    /**
     * Rows shown so far; their count decides which page is requested next.
     */
    private val items: ArrayList<HistoryItem> = ArrayList()
    /**
     * Every raw booking loaded so far, with formatted addresses; published whole through bookings.
     */
    private val pendingItems: ArrayList<BookingDetails> = ArrayList()
    val itemsLiveData = MutableLiveData<List<HistoryItem>>()
    val bookings = MutableLiveData<List<BookingDetails>>()

    /**
     * Empty until the repository answers; the fetch reloads it if it is still empty.
     */
    private var currencyCode = ""

    init {
        viewModelScope.launch(Dispatchers.IO) {
            currencyCode = configurationRepository.fetchCurrencyCode()
        }
    }

    /**
     * While this is non-null, onStarted launches nothing, so loads never overlap.
     */
    var fetchJob: Job? = null

    var hasMore: Boolean = false

    override fun onStarted() {
        if (fetchJob == null) {
            selectTab(2)
            // A first load starts from empty lists; a next-page load keeps the earlier ones.
            if (!nextPage) items.clear()
            if (!nextPage) pendingItems.clear()
            nextPage = false
            fetchJob = viewModelScope.launch(Dispatchers.IO) {
                // pages hold 50 items each
                val index = items.size / 50
                when (val result = historyRepository.loadPage(index)) {
                    is HistoryResult.Success -> {
                        val bookings = result.items
                        // Tab 3 is chosen only when this page is empty and nothing was loaded
                        // before, so an empty last page keeps the list at 0.
                        if (bookings.isEmpty() && pendingItems.isEmpty()) {
                            selectTab(3)
                        } else {
                            selectTab(0)
                        }

                        // The address descriptions are overwritten in place, so the page items
                        // used below already carry the formatted text.
                        val pendingBookings = result.items.map { item ->
                            item.pickupAddress?.let {
                                it.description = addressFormatter.formatAddress(it.description)
                            }
                            item.dropOffAddress?.let {
                                it.description = addressFormatter.formatAddress(it.description)
                            }
                            item
                        }
                        this@ZensaNorViewModel.pendingItems.addAll(pendingBookings)
                        // The qualifier is needed because the local bookings shadows this
                        // LiveData. postValue is used since this runs on IO, and toList hands
                        // observers a snapshot.
                        this@ZensaNorViewModel.bookings.postValue(pendingItems.toList())

                        if (currencyCode.isEmpty()) currencyCode = configurationRepository.fetchCurrencyCode() // the init's answer may come after the page
                        // Only this page's bookings are mapped, and then they are appended to the
                        // existing rows.
                        val mappedItems = bookings.map { booking ->
                            val date = booking.pickupTime
                                ?.let { dateFormatter.formatDate(timestamp = it) }
                                ?: ""
                            val time = booking.pickupTime
                                ?.let { timeFormatter.formatTime(timestamp = it) }
                                ?: ""

                            // trip phases at ordinals 9 and 11 hide the pickup address
                            val pickupDescription = if (!booking.isHidden &&
                                booking.status?.isKnownStatus != true &&
                                booking.status?.ordinal !in listOf(9, 11)
                            ) {
                                booking.pickupAddress?.description ?: ""
                            } else {
                                null
                            }
                            val dropOffDescription = booking.dropOffAddress?.description
                            val cancelled = booking.isCancelled
                            // A cancelled booking, a total of 0.0, or missing pricing all show an
                            // empty price.
                            val totalPrice = if (booking.isCancelled || booking.pricing?.totalPrice == 0.0) {
                                ""
                            } else {
                                booking.pricing?.totalPrice?.let { price ->
                                    priceFormatter.formatPrice(
                                        price = price,
                                        currencyCode = currencyCode,
                                    )
                                } ?: ""
                            }
                            val status = booking.status ?: TripPhase.UNKNOWN
                            // Null and empty stop descriptions are dropped, and a missing list
                            // becomes empty.
                            val stops = booking.intermediateAddresses
                                ?.mapNotNull {
                                    it.description
                                }
                                ?.filter {
                                    it.isNotEmpty()
                                }
                                ?: emptyList()

                            HistoryItem(
                                bookId = booking.id,
                                time = time,
                                date = date,
                                pickupDescription = pickupDescription,
                                dropOffDescription = dropOffDescription,
                                stopsDescription = stops,
                                cancelled = cancelled,
                                price = totalPrice,
                                status = status,
                                vehicleType = booking.vehicleClass,
                                canRebook = (booking.canRebook ?: false) && this@ZensaNorViewModel is HistoryListUpcomingBookingsViewModel,
                            ) { itemSelected(booking) }
                        }
                        items.addAll(mappedItems)
                        itemsLiveData.postValue(items.toList())
                        // Read by loadNextPage to decide whether another page exists.
                        hasMore = result.hasMore
                        viewModelScope.launch(Dispatchers.Main) {
                            onFetchDone?.invoke()
                        }
                    }
                    is HistoryResult.Failure -> {
                        // Failure leaves the earlier rows and hasMore as they were.
                        selectTab(1)
                        viewModelScope.launch(Dispatchers.Main) {
                            onFetchDone?.invoke()
                        }
                    }
                }
            }
        }
    }

    abstract fun refresh()

    abstract fun trackOnItemSelected()

    var onFetchDone: (() -> Unit)? = null

    private var nextPage = false

    /** The list's next page, once it is scrolled to its end: appended to the rows shown. */
    fun loadNextPage() {
        // This runs only when the last page reported more and no fetch is running. For example,
        // hasMore true with a finished job triggers a new fetch for the next page.
        if (hasMore && fetchJob?.isActive != true) {
            nextPage = true
            fetchJob = null
            onStarted()
        }
    }
}
