/*
 * Backs an address search screen. Typing starts a search job whose results go into a shared
 * suggestion list and are posted to the screen as display items. Choosing an item turns it into
 * the selected address. onTextChanged cancels the previous job and clears the list, and
 * fetchSuggestions then appends results under the same lock, dropping them if its own job was
 * cancelled. textState is shared with the input model, so text set in code shows in the field.
 * Subclasses supply the title and decide what refresh and resetState do.
 */
package addresssearch

import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import app.api.LocalizedApiClient
import app.address.item.AddressItem
import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import autocomplete.AddressAutoCompleteHelper
import app.address.search.AddressSuggestion
import app.address.search.AddressSuggestions
import app.address.search.SavedAddressSuggestion as FavouriteSuggestion
import app.dialog2.BaseViewModel
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.passengerapp.R
import favourites.FavouriteAddressState
import app.ui.model.IconModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext
import app.mapper.mapToItem
import app.address.model.AddressSource
import app.ui.util.getStringFromOwner
import app.result2.Result
import app.address.list.AddressModel
import app.address.list.PlaceModel
import ui.model.SearchItemCellModel
import ui.model.ToolbarModel

abstract class SearchAddressViewModel(
  application: Application,
  private val addressAutoCompleteHelper: AddressAutoCompleteHelper,
  val fetchAddressSuggestionsDetailsUseCase: LocalizedApiClient,
  val onDismiss: () -> Unit,
  val onResult: ((FavouriteAddressState) -> Unit)?,
  val onFavouriteSelected: ((DomainFavourite) -> Unit)?
) : BaseViewModel(application) {

  abstract val title: String
  abstract suspend fun refresh()
  abstract fun resetState()

  var scope: CoroutineScope? = null
  var selectedAddress: DomainAddress? = null
  /**
   * Job of the latest text search. Cancelling it lets fetchSuggestions throw away results for
   * outdated text.
   */
  var fetchAddressResult: Job? = null

  val textState = mutableStateOf(TextFieldValue())
  val topBarState = MutableLiveData<ToolbarModel>()
  val inputState = MutableLiveData<SearchItemCellModel>()
  val suggestionsLiveData = MutableLiveData<List<AddressItem>>()
  val pinState: MutableLiveData<AddressSource> = MutableLiveData()

  /**
   * Holds every suggestion added since the last clear. It is guarded by its own monitor because
   * searches write it on IO threads while lookups may read it from other threads.
   */
  val suggestionItems = ArrayList<AddressSuggestion>()

  /**
   * A null address keeps the current text. Either way the field gets a fresh TextFieldValue, so
   * the previous selection is reset, and refresh runs only after the new state is set.
   */
  suspend fun saveSelectedAddress(address: DomainAddress?) {
    selectedAddress = address
    val addressText = address?.description ?: textState.value.annotatedString.text
    textState.value = TextFieldValue(text = addressText)
    refresh()
  }

  /**
   * Both models are posted, so the screen receives them on the main thread. The toolbar cross ends
   * in onDismiss by way of requestDismiss.
   */
  override fun onStarted() {
    val title = title
    val topBarModel = ToolbarModel(
      title = title,
      toolbarNavigationIconModel = IconModel(
        resourceId = R.drawable.ic_cross,
        onClick = ::requestDismiss
      )
    )
    topBarState.postValue(topBarModel)

    val hint = getStringFromOwner(R.string.msg_input_search_address)
    val inputModel = SearchItemCellModel(
      text = textState,
      hint = hint,
      onTextChanged = ::onTextChanged,
      onClear = ::onTextCleared
    )
    inputState.postValue(inputModel)
  }

  /**
   * resetState runs before the launch, so it happens before any results for the empty query are
   * posted. No loading tab is selected here.
   */
  fun refreshSuggestions() {
    resetState()
    viewModelScope.launch(Dispatchers.IO) { fetchSuggestions("", showLoading = false, clearInput = true) }
  }

  override fun onStopped() = if (textState.value.text.isEmpty()) refreshSuggestions() else resetState() // the search resumed (AbstractComposeViewModelFragment.onResume): the first commit's refreshSuggestions, or its shown event alone under the typed text's matches

  override fun requestDismiss() {
    onDismiss()
  }

  /**
   * Selects tab 2 first when showLoading is set. A success then selects 3 for an empty list and 0
   * otherwise, and an error selects 1. Results are appended to suggestionItems, not put in place
   * of earlier ones.
   */
  suspend fun fetchSuggestions(param: String, showLoading: Boolean, clearInput: Boolean) {
    if (showLoading) {
      selectTab(2)
    }
    val resource = addressAutoCompleteHelper.search(param, clearInput)
    when (resource) {
      is Result.Success -> {
        val data = resource.data as AddressSuggestions
        if (data.suggestions.isEmpty())
          selectTab(3)
        else
          selectTab(0)
        // Read before taking the lock, so that no suspend call sits inside the synchronized block.
        val context = coroutineContext
        synchronized(suggestionItems) {
          // Throws if this job was cancelled, for example by newer typing. The stale results are
          // then neither stored nor posted after the list was cleared.
          context.ensureActive()
          suggestionItems.addAll(data.suggestions)
          pinState.postValue(data.source)
          suggestionsLiveData.postValue(mapToItems(data.suggestions))
        }
      }
      is Result.Error -> {
        selectTab(1)
      }
    }
  }

  /**
   * Returns the first suggestion of any kind whose id matches, so with duplicate ids the earliest
   * one wins. Returns null when nothing matches.
   */
  fun findFavouriteById(id: String): AddressSuggestion? {
    synchronized(suggestionItems) {
      for (suggestionItem in suggestionItems) {
        if (suggestionItem.id == id) {
          return suggestionItem
        }
      }
    }
    return null
  }

  /**
   * Items for which mapToItem returns null are left out. Only favourite suggestions get the
   * actions callback, and only when onFavouriteSelected is set.
   */
  fun mapToItems(items: List<AddressSuggestion>): ArrayList<AddressItem> {
    val result = ArrayList<AddressItem>()
    for (item in items) {
      mapToItem(
        getApplication(),
        item,
        ::onItemSelected,
        null,
        if (item is FavouriteSuggestion && onFavouriteSelected != null)
          ::onActionsSelected
        else
          null
      )?.let(result::add)
    }
    return result
  }

  /** The typed text: the suggestions for it replace the ones before. */
  fun onTextChanged(value: TextFieldValue) {
    textState.value = value
    // Cancelling before the new launch means an older search that reaches the lock after this
    // clear fails its active check.
    fetchAddressResult?.cancel()
    fetchAddressResult = viewModelScope.launch(Dispatchers.IO) {
      synchronized(suggestionItems) { suggestionItems.clear() }
      fetchSuggestionsCoroutine(this@SearchAddressViewModel, value.text) // the first commit's debounced search
    }
  }

  fun onTextCleared() {
    textState.value = TextFieldValue()
    fetchAddressResult?.cancel() // the search still out for the text cleared lists nothing
    // Clearing and posting the empty list share the lock, so no append can land between the two
    // steps.
    synchronized(suggestionItems) {
      suggestionItems.clear()
      suggestionsLiveData.postValue(emptyList())
    }
  }

  /** A suggestion chosen: its address is the one selected (the first commit's handlers for a found address, a favourite, a recent place). */
  fun onItemSelected(id: String) {
    // Unknown ids are ignored. The kind of the matching suggestion picks the handler, and any
    // other kind does nothing.
    val item = findFavouriteById(id) ?: return
    viewModelScope.launch(Dispatchers.IO) {
      when (item) {
        is AddressModel -> SuggestionSelectedSave(this@SearchAddressViewModel, item)()
        is FavouriteSuggestion -> onFavouriteSelectedCoroutine(this@SearchAddressViewModel, item)
        is PlaceModel -> onRecentSelectedCoroutine(this@SearchAddressViewModel, item)
        else -> Unit
      }
    }
  }

  /**
   * Acts only when the id belongs to a favourite suggestion and a favourite handler was given.
   */
  fun onActionsSelected(id: String) {
    (findFavouriteById(id) as? FavouriteSuggestion)?.let { onFavouriteSelected?.invoke(it.favourite) }
  }
}
