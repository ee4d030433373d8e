/*
 * Manages a route editor with a pickup field, any number of stop fields and a destination field,
 * and searches for address suggestions for whichever field has focus. Each field's text and focus
 * live in Compose states. The toolbar and the suggestion list are published through LiveData. The
 * route being edited is held in currentDestination, and savedDestination keeps the booking as it
 * was loaded so a dismiss can write it back. Typed text starts a search job through the API on the
 * IO dispatcher, and any earlier job is cancelled first. openField should run first: it loads the
 * draft booking into the fields and wires up the destination field.
 */
package app.address

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.address.item.AddressItem
import app.address.model.AddressSource
import app.address.search.AddressSuggestion
import app.address.search.SavedAddressSuggestion
import app.analytics.AnalyticsScreen
import app.api.LocalizedApiClient
import booking.BookingDetails
import app.booking.state.BookingStateHolder
import kotlinx.coroutines.Job as DeferredCheck
import configuration.CurrencyRepository
import app.dialog2.BaseViewModel
import app.dialog2.trackScreen
import app.mapper.mapToItem
import app.result2.Result
import app.ui.model.ActionableTextModel
import app.ui.model.IconModel
import app.ui.util.getString
import app.viewmodel.CoroutineDispatchers
import booking.memory.CurrentBookingFromMemoryUseCase
import bookingresult.BookingDetailsResult
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import com.belronex.core.presentation.AddressRequest
import com.belronex.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.model.AddressInputModel
import ui.model.InputFieldModel
import ui.model.ToolbarModel

/**
 * The lambdas are the exits from the screen: callback runs after a completed selection with no
 * done action shown, and onItemSelected runs after a dismiss. onAddFavourite and onActionsSelected
 * are handed to the saved-address suggestion items.
 */
open class DestinationViewModel(
    application: Application,
    private val api: LocalizedApiClient,
    private val dispatchers: CoroutineDispatchers,
    private val bookingMemory: CurrentBookingFromMemoryUseCase,
    private val bookingState: BookingStateHolder,
    private val stateHolder: analytics.TrackAnalyticsEventUseCase,
    internal val configurationRepository: CurrencyRepository,
    private val callback: () -> Unit,
    private val onItemSelected: suspend () -> Unit,
    private val onActionsSelected: (String) -> Unit,
    private val onAddFavourite: ((Any) -> Unit)?,
) : BaseViewModel(application) {

    // ui
    val uiState = MutableLiveData<ToolbarModel>()

    /**
     * Typed pickup text is kept apart from the address, so refreshStates can put it back into the
     * field even when no address has been picked yet.
     */
    private var originText = ""
    val originState: MutableState<AddressInputModel> =
        mutableStateOf(AddressInputModel(inputField = InputFieldModel()))

    private var destinationText = ""
    val destinationState: MutableState<AddressInputModel> =
        mutableStateOf(AddressInputModel(inputField = InputFieldModel()))

    /**
     * Stop fields in screen order, each paired with its chosen address, or null until one is
     * picked. currentDestination.viaAddresses is rebuilt from the non-null addresses here.
     */
    internal val entries = ArrayList<Pair<AddressInputModel, DomainAddress?>>()
    val suggestionsState: MutableState<List<AddressInputModel>> =
        mutableStateOf(ArrayList())

    // process
    private var searchJob: Job? = null
    private var onCompleted: Job? = null
    /**
     * An outside job set through setDeferredCheck and cancelled once the selection completes.
     */
    private var deferredCheck: DeferredCheck? = null

    /**
     * Snapshot of the booking taken in applyBooking and saved back on requestDismiss, which
     * discards the edits.
     */
    private var savedDestination: BookingDetails = BookingDetails()
    /**
     * The route being edited. Setters mutate it in place, and the same object is saved to the
     * booking repository.
     */
    internal var currentDestination: BookingDetails = BookingDetails()

    /**
     * Results of the last successful search. They are mutated only on the main dispatcher, and
     * findItemById reads them.
     */
    internal val suggestions = ArrayList<AddressSuggestion>()
    /**
     * The focused field: ORIGIN, DESTINATION, an AddressRequest that tags a stop field, or null
     * when nothing is focused.
     */
    internal var currentFieldType: AddressFieldType? = null

    val suggestionItems = MutableLiveData<List<AddressItem>>()
    val googleSelected = MutableLiveData<Boolean>()

    /**
     * True only when the pickup and destination have coordinates and every stop field has an
     * address. For example, with 2 stop fields and one filled, viaAddresses has 1 item, 1 ≠ 2, so
     * the selection is incomplete.
     */
    val isSelectionComplete: Boolean
        get() = (currentDestination.viaAddresses?.size ?: 0) == entries.size &&
                currentDestination.pickupAddress?.coordinates != null &&
                currentDestination.destinationAddress?.coordinates != null

    /**
     * Moves focus to the next empty field, then tries to finish. When the route is incomplete, the
     * partial route is still saved as the current booking.
     */
    internal suspend fun confirmSelection() {
        focusField(null)
        if (completeSelection()) {
            deferredCheck?.cancel()
        } else {
            bookingState.currentBookingRepository.save(currentDestination)
        }
    }

    /** The screen's analytics tracker, for its event helpers (onRecentSelected). */
    internal val tracker: analytics.TrackAnalyticsEventUseCase get() = stateHolder

    /** The route chosen so far kept as the current booking's (a suggestion's details were read). */
    internal suspend fun persistDestination() {
        bookingState.currentBookingRepository.save(currentDestination)
    }

    /**
     * Replaces the route with the given booking and fills all fields from it. Stop entries are
     * appended, so callers clear entries first, as openField does.
     */
    internal fun applyBooking(booking: BookingDetails) {
        // copy() makes a new top-level object, so later assignments to currentDestination's fields
        // leave the snapshot unchanged.
        savedDestination = booking.copy()
        currentDestination = booking
        setOriginText(booking.pickupAddress?.description ?: "")
        setDestinationText(currentDestination.destinationAddress?.description ?: "")
        // Each createSuggestionItem call also moves focus, so after this loop the last stop is the
        // focused field.
        currentDestination.viaAddresses?.forEach { address ->
            entries.add(createSuggestionItem(address.id, address.description) to address)
        }
        refreshViaFields()
        refreshStates()
    }

    fun setDeferredCheck(deferredCheck: DeferredCheck?) {
        this.deferredCheck = deferredCheck
    }

    /**
     * Does nothing when the field is already focused. Otherwise the running search is replaced
     * before focus moves.
     */
    fun focusField(type: AddressFieldType?) {
        if (currentFieldType != type) {
            startSearch(false)
            selectFieldType(type)
        }
    }

    /**
     * A non-null type just sets the focus without refreshing the field states. A null type
     * searches forward for the next field that still needs an address.
     */
    fun selectFieldType(type: AddressFieldType?) {
        type?.let {
            currentFieldType = it
        } ?: run {
            // Fields in screen order: origin, vias, destination
            val addressFields =
                mutableListOf(originState.value, destinationState.value)
            // Stops are inserted after the pickup, so for 2 stops the list is pickup, stop1,
            // stop2, destination.
            addressFields.addAll(1, entries.map { it.first })
            // With no focus, the start index is the last position, so the search begins at the
            // pickup. If the focused tag is not in the list, indexOfFirst gives -1 and the search
            // also starts at index 0.
            val idx = addressFields.indexOfFirst { it.inputField.tag == currentFieldType }
                .takeIf { currentFieldType != null } ?: (addressFields.size - 1)
            // Moves to the next field without an address, wrapping around
            var isSelected = false
            // Checks each position at most once. If every field already has an address,
            // currentFieldType is left unchanged.
            for (i in addressFields.indices) {
                if (isSelected) break
                // Example with pickup set, one stop and focus on the pickup: idx is 0, so i=0
                // gives next=1, which is stop1 (entries[0]); it is chosen if it has no address.
                val next = (idx + 1 + i) % addressFields.size
                when {
                    next == 0 && currentDestination.pickupAddress == null -> {
                        currentFieldType =
                            AddressFieldType.ORIGIN
                        isSelected = true
                    }

                    next == addressFields.size - 1 && currentDestination.destinationAddress == null -> {
                        currentFieldType = AddressFieldType.DESTINATION
                        isSelected = true
                    }

                    // This branch is also reached when the first or last position is already
                    // filled. getOrNull then gets index -1 or entries.size and returns null, so
                    // nothing is selected.
                    entries.isNotEmpty() -> {
                        entries.getOrNull(next - 1)
                            ?.takeIf { it.second == null }?.let { (field, _) ->
                                currentFieldType =
                                    field.inputField.tag
                                        .takeIf { it is AddressFieldType } as? AddressFieldType
                                isSelected = true
                            }
                    }
                }
            }
            // Pushes the new focus into all field states.
            refreshStates()
        }
    }

    fun setOriginText(text: String) {
        originText = text
        // For a plus-code pickup, the typed text replaces the address description as well.
        if (currentDestination.pickupAddress?.isPlusCode == true) {
            currentDestination.pickupAddress?.description = text
        }
        originState.value = originState.value.copy(inputField = originState.value.inputField.copy(
            value = text
        ))
        updateUiState()
    }

    fun setDestinationText(text: String) {
        destinationText = text
        destinationState.value = destinationState.value.copy(inputField = destinationState.value.inputField.copy(
            value = text
        ))
        updateUiState()
    }

    fun openField(type: AddressFieldType?) {
        selectFieldType(type)
        updateUiState()
        // Loads the draft booking, if one exists, and replaces any stop entries with its stops.
        // Then it asks for the stops feature status and passes onViasFeatureStatus to receive it.
        viewModelScope.launch { (bookingMemory.getCurrentBookingFromMemory() as? BookingDetailsResult.Draft)?.let { entries.clear(); applyBooking(it.bookingDetails) }; viasFeatureEnableStatus(::onViasFeatureStatus) }

        val destinationType = AddressFieldType.DESTINATION
        // The destination state is rebuilt from scratch here, so the hint, tag and handlers are
        // set on it only from this point. Its text comes from destinationText.
        destinationState.value = AddressInputModel(
            inputField = InputFieldModel(
                value = destinationText,
                hint = getString(2131951669),
                tag = destinationType,
                isFocused = currentFieldType == destinationType,
                onValueChange = DestinationTextUpdater(
                    2, this, DestinationViewModel::class.java, "onDestinationTextChanged",
                    "onDestinationTextChanged(Ljava/lang/String;Ljava/lang/Object;)V", 0
                ),
                onClear = { currentFieldType = AddressFieldType.DESTINATION; refreshItems() }, // the first commit's TaskAction kind 3
                onFocusChange = ViaFocusChangeHandler(this), // the destination's focus makes it the field filled again
            )
        )
        // Starts an empty-query search so the list shows suggestions before anything is typed.
        reloadRecents()
    }

    /**
     * Searches with an empty query for a destination rather than a pickup, and replaces any
     * running search.
     */
    fun reloadRecents() {
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) { fetchSuggestions("", false, false) }
    }

    /**
     * Only one search job runs at a time. A new call cancels the previous job before starting.
     */
    fun startSearch(forced: Boolean) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            refreshSuggestions(forced)
        }
    }

    /**
     * Clears the focused field's address and text, and empties the suggestion list at once. A new
     * search is then started.
     */
    fun refreshItems() {
        suggestions.clear()
        suggestionItems.postValue(buildSuggestionItems(suggestions))
        when (currentFieldType) {
            AddressFieldType.ORIGIN -> {
                currentDestination.pickupAddress = null
                setOriginText("")
            }

            AddressFieldType.DESTINATION -> {
                currentDestination.destinationAddress = null
                setDestinationText("")
            }

            is AddressRequest -> {
                // Does nothing for a stop when the focus is not on a stop field.
                findSelectedIndex()?.let { idx ->
                    val (field) = entries[idx]
                    // Blanks the stop's text and drops its address. The field stays in place, so
                    // the stop count is kept while isSelectionComplete turns false.
                    entries[idx] = field.copy(inputField = field.inputField.copy(value = "")) to null
                    // Rebuilt from the filled entries only. For example, stops [A, cleared, C]
                    // give viaAddresses [A, C].
                    currentDestination.viaAddresses =
                        entries.filter { it.second != null }.map { it.second!! }.toList()
                    refreshViaFields()
                }
            }

            else -> Unit
        }
        startSearch(false)
        selectTab(0)
    }

    /**
     * Rewrites every field's focus flag from currentFieldType and marks a field enabled only once
     * it has an address. Stop texts are reset to their address descriptions, which is null for an
     * empty stop.
     */
    fun refreshStates() {
        originState.value = originState.value.copy(
            inputField = originState.value.inputField.copy(
                value = originText,
                isFocused = currentFieldType == AddressFieldType.ORIGIN
            ),
            isEnabled = currentDestination.pickupAddress != null
        )
        val addresses = entries.map { it.first }.toMutableList()
        repeat(addresses.size) {
            addresses[it] = entries[it].first.copy(
                inputField = entries[it].first.inputField.copy(
                    value = entries[it].second?.description,
                    isFocused = currentFieldType == entries[it].first.inputField.tag
                ),
                isEnabled = entries[it].second != null
            )
        }
        // Writes the updated models back into entries, so later copies start from the latest
        // state.
        repeat(addresses.size) { entries[it] = addresses[it] to entries[it].second }
        suggestionsState.value = addresses
        destinationState.value = destinationState.value.copy(
            inputField = destinationState.value.inputField.copy(
                value = destinationText,
                isFocused = currentFieldType == AddressFieldType.DESTINATION
            ),
            isEnabled = currentDestination.destinationAddress != null
        )
    }

    /**
     * Sets the address of the focused stop and rebuilds viaAddresses. Does nothing when a stop is
     * not focused.
     */
    fun updateSelectedAddress(address: DomainAddress) {
        findSelectedIndex()?.let { idx ->
            entries[idx] = entries[idx].first to address
            currentDestination.viaAddresses =
                entries.filter { it.second != null }.map { it.second!! }.toList()
        }
    }

    /**
     * Like the stop part of refreshStates, but only the text is reset to the address description.
     * The toolbar is then refreshed because completeness may have changed.
     */
    private fun refreshViaFields() {
        val addresses = entries.map { it.first }.toMutableList()
        repeat(addresses.size) {
            addresses[it] = entries[it].first.copy(
                inputField = entries[it].first.inputField.copy(
                    value = entries[it].second?.description
                )
            )
        }
        repeat(addresses.size) { entries[it] = addresses[it] to entries[it].second }
        suggestionsState.value = addresses
        updateUiState()
    }

    /**
     * Records the screen view and starts a forced refresh of the suggestions.
     */
    override fun onStopped() {
        trackScreen(stateHolder, AnalyticsScreen.DESTINATION)
        startSearch(true)
    }

    /**
     * Throws away the edits: the focus and stop fields are cleared, and the snapshot from
     * applyBooking is saved back before onItemSelected runs.
     */
    override fun requestDismiss() {
        currentFieldType = null
        uiState.postValue(uiState.value?.copy(toolbarAction = null))
        clearSuggestions()
        // Runs after clearSuggestions because that method writes entries back; clearing first
        // would leave nothing for it to unfocus.
        entries.clear()
        suggestionsState.value = ArrayList()
        viewModelScope.launch(Dispatchers.IO) {
            bookingState.currentBookingRepository.save(savedDestination)
            onItemSelected()
        }
    }

    /**
     * Resets the focus and stop fields like requestDismiss, but saves nothing, keeps the toolbar
     * and runs no exit lambda.
     */
    fun requestDismiss2() {
        currentFieldType = null
        clearSuggestions()
        entries.clear()
        suggestionsState.value = ArrayList()
        startSearch(true)
    }

    /**
     * Only clears the focus flag on every field. The suggestion list itself is left as it is.
     */
    fun clearSuggestions() {
        originState.value =
            originState.value.copy(inputField = originState.value.inputField.copy(isFocused = false))
        val addresses = entries.map { it.first }.toMutableList()
        repeat(addresses.size) {
            addresses[it] = entries[it].first.copy(
                inputField = entries[it].first.inputField.copy(isFocused = false)
            )
        }
        repeat(addresses.size) { entries[it] = addresses[it] to entries[it].second }
        suggestionsState.value = addresses
        destinationState.value = destinationState.value.copy(
            inputField = destinationState.value.inputField.copy(
                isFocused = false
            )
        )
    }

    /**
     * The running search is cancelled and tab 2 is selected even when no new search starts.
     * Nothing is searched once the selection is complete.
     */
    fun onSearchTextChanged(text: String) {
        searchJob?.cancel()
        selectTab(2)
        if (!isSelectionComplete) {
            // With no focus, currentText is null, which never equals the text, so the search goes
            // ahead. A focused stop compares against an empty string, so empty stop text starts no
            // search.
            val currentText = when (currentFieldType) {
                null -> null
                AddressFieldType.ORIGIN -> currentDestination.pickupAddress?.description
                AddressFieldType.DESTINATION -> currentDestination.destinationAddress?.description
                else -> ""
            }
            // Skips the search when the text only repeats the address already chosen for the
            // focused field.
            if (text == currentText) return
            searchJob = viewModelScope.launch(Dispatchers.IO) {
                fetchSuggestions(text, false, currentFieldType == AddressFieldType.ORIGIN)
            }
        }
    }

    /**
     * Posts a new toolbar. The close icon dismisses and discards the edits.
     */
    internal fun updateUiState() {
        val navBar = IconModel(R.drawable.ic_close) { requestDismiss() }
        // The done action stays once shown, even when the selection becomes incomplete
        val action = if (isSelectionComplete || uiState.value?.toolbarAction != null) {
            // The click clears the action from uiState first, so completeSelection reads a null
            // done action and, when the route is complete, takes the path that ends in callback.
            ActionableTextModel(
                text = getString(2131951959),
                enabled = isSelectionComplete,
                onClick = { uiState.value = uiState.value?.copy(toolbarAction = null); completeSelection() }
            )
        } else {
            null
        }
        uiState.postValue(ToolbarModel(toolbarNavigationIconModel = navBar, toolbarAction = action))
    }

    /**
     * Maps each suggestion to a list item and drops suggestions that map to null. A remove action
     * is given only to saved-address suggestions, and only when onAddFavourite exists.
     */
    private fun buildSuggestionItems(addresses: List<AddressSuggestion>): ArrayList<AddressItem> =
        arrayListOf<AddressItem>().run {
            addresses.forEach { suggestion ->
                mapToItem(
                    getApplication(),
                    suggestion,
                    onAddToFavourites = app.di2.FavouriteLookupCallback(1, this@DestinationViewModel, DestinationViewModel::class.java, "onSuggestionItemSelected", "onSuggestionItemSelected(Ljava/lang/String;)V", 0, 3) as (String) -> Unit,
                    onRemoveFromFavourites = { onAddFavourite?.invoke(it) },
                    onRemoveFavourite = if (suggestion is SavedAddressSuggestion && onAddFavourite != null) {
                        onActionsSelected
                    } else {
                        null
                    }
                )?.let { this.add(it) }
            }
            this
        }

    /**
     * Resets every field's text to its chosen address, which drops unfinished typed text, and then
     * returns isSelectionComplete.
     */
    internal fun completeSelection(): Boolean {
        // Read before the text setters run. Those setters post a new toolbar, but postValue does
        // not change uiState.value at once.
        val doneAction = uiState.value?.toolbarAction
        setOriginText(currentDestination.pickupAddress?.description ?: "")
        setDestinationText(currentDestination.destinationAddress?.description ?: "")
        refreshViaFields()
        return isSelectionComplete
            .also { isSelectionComplete ->
                if (isSelectionComplete) viewModelScope.launch {
                    bookingState.currentBookingRepository.save(currentDestination)
                    // When a done action was showing, for example when confirmSelection is called,
                    // the route is only saved. Without one, focus, suggestions and the action are
                    // cleared and callback runs.
                    if (doneAction == null) {
                        deferredCheck?.cancel()
                        suggestions.clear()
                        suggestionItems.postValue(buildSuggestionItems(suggestions))
                        clearSuggestions()
                        uiState.postValue(uiState.value?.copy(toolbarAction = null))
                        callback()
                    }
                }
            }
    }

    /**
     * Index of the stop whose tag equals the focus, or null when no stop is focused.
     */
    private fun findSelectedIndex(): Int? =
        entries.indexOfFirst { it.first.inputField.tag == currentFieldType }.takeIf { it != -1 }

    /**
     * Selects tab 3 for an empty result, tab 0 for results and tab 1 for an error. Callers run it
     * on the IO dispatcher.
     */
    internal suspend fun fetchSuggestions(query: String, showLoading: Boolean, isPickup: Boolean) {
        if (showLoading) selectTab(2)
        when (val result = api.fetchLocalized(query, isPickup)) {
            is Result.Success -> {
                val data = result.data
                if (data.suggestions.isEmpty()) selectTab(3) else selectTab(0)
                // The list is replaced on the main dispatcher, the same place findItemById and the
                // UI handlers read it.
                withContext(Dispatchers.Main) {
                    suggestions.clear()
                    suggestions.addAll(data.suggestions)
                }
                googleSelected.postValue(data.source == AddressSource.GOOGLE)
                suggestionItems.postValue(buildSuggestionItems(data.suggestions))
            }

            is Result.Error -> selectTab(1)
        }
    }

    // Also makes the created via field the current one
    fun createSuggestionItem(placeId: String, description: String?): AddressInputModel {
        // The new stop is identified by AddressRequest(placeId), and findSelectedIndex finds it by
        // matching the tag against the focus.
        currentFieldType = AddressRequest(placeId)
        return AddressInputModel(
            inputField = InputFieldModel(
                value = description,
                hint = getString(2131952983),
                tag = AddressRequest(placeId),
                isFocused = true,
                onValueChange = AddressTextUpdater(
                    2, this, DestinationViewModel::class.java, "onViaTextChanged",
                    "onViaTextChanged(Ljava/lang/String;Ljava/lang/Object;)V", 0
                ),
                onFocusChange = ViaFocusChangeHandler(this),
                onClear = { focusField(AddressRequest(placeId)); refreshItems() }
            ),
            action = IconModel(
                R.drawable.ic_clear,
                onClick = { removeVia(placeId) }
            )
        )
    }

    /**
     * Linear search of the last results. Returns null for an id that is not among them.
     */
    fun findItemById(id: String): AddressSuggestion? = suggestions.find { it.id == id }

    // The stops (vias) between pickup and destination
    /** With the stops feature on, the pickup field offers to add a stop (app.adapters.ActionHandler's last case). */
    fun onViasFeatureStatus(enabled: Boolean) {
        // The add-stop button appears on the pickup field only when the feature is enabled.
        val action = if (enabled) IconModel(R.drawable.ic_add_stop, contentDescription = getString(R.string.via_hint), onClick = app.di2.GroupAddAdapter(0, this, DestinationViewModel::class.java, "addVia", "addVia()V", 0, 2) as () -> Unit) else null
        // The pickup field as ActionHandler sets it too: typed text searches for the pickup (the first commit's
        // onPickupTextChanged, SecondaryTextFunction), its focus makes the pickup the field filled (onFocusPickup, AddressFieldTypeFunction).
        val input = originState.value.inputField.copy(hint = getString(R.string.pickup_hint), tag = AddressFieldType.ORIGIN, onValueChange = { text, _ -> secondaryText(text) }, // ActionHandler's hint 2131951670 and tag PickupField
            onFocusChange = { focused, _ -> if (focused) addressFieldType(focused, AddressFieldType.ORIGIN) },
            onClear = { currentFieldType = AddressFieldType.ORIGIN; refreshItems() }) // its clear (ActionHandler's FieldAction kind 1), as the destination's TaskAction kind 3
        // Replaces the pickup field's handlers and action together. Before this runs, the field
        // has no hint, tag or callbacks.
        originState.value = originState.value.copy(inputField = input, action = action)
    }
}
