package addresssearch

import Gj.O0_2
import Gj.S_2
import app.api.LocalizedApiClient
import app.address.item.AddressItem
import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import autocomplete.AddressAutoCompleteHelper
import autocomplete.AddressSuggestion
import autocomplete.AddressSuggestions
import autocomplete.FavouriteSuggestion
import app.dialog2.BaseViewModel
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.passengerapp.R
import favouritestate.FavouriteAddressState
import app.ui.model.IconModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.mapper.FavouriteItemMapper
import poweredby.PoweredByType
import resources.getStringFromOwner
import result.Result
import textformat.toDisplayText
import ui.model.SearchItemCellModel
import ui.model.ToolbarModel

abstract class SearchAddressViewModel(
  application: Application,
  private val addressAutoCompleteHelper: AddressAutoCompleteHelper,
  val fetchAddressSuggestionsDetailsUseCase: LocalizedApiClient,
  val onDismiss: () -> Unit,
  val onResult: ((FavouriteAddressState.Saved) -> Unit)?,
  val onFavouriteSelected: ((DomainFavourite) -> Unit)?
) : BaseViewModel(application) {

  abstract val title: String
  abstract suspend fun refresh()
  abstract fun resetState()

  var scope: S_2? = null
  var selectedAddress: DomainAddress? = null
  var fetchAddressResult: O0_2? = null

  val textState = mutableStateOf(TextFieldValue())
  val topBarState = MutableLiveData<ToolbarModel>()
  val inputState = MutableLiveData<SearchItemCellModel>()
  val suggestionsLiveData = MutableLiveData<List<AddressItem>>()
  val pinState: MutableLiveData<PoweredByType> = MutableLiveData()

  val suggestionItems = ArrayList<AddressSuggestion>()

  suspend fun saveSelectedAddress(address: DomainAddress?) {
    selectedAddress = address
    val addressText = address?.description ?: textState.value.annotatedString.text
    textState.value = TextFieldValue(text = addressText)
    refresh()
  }

  override fun onStarted() {
    val title = title.toDisplayText()
    val topBarModel = ToolbarModel(
      title = title,
      toolbarNavigationIconModel = IconModel(
        resourceId = R.drawable.ic_cross,
        onClick = ::requestDismiss
      )
    )
    topBarState.postValue(topBarModel)

    val hint = getStringFromOwner(R.string.msg_input_search_address).toDisplayText()
    val inputModel = SearchItemCellModel(
      text = textState,
      hint = hint,
      onTextChanged = ::onTextChanged,
      onClear = ::onTextCleared
    )
    inputState.postValue(inputModel)
  }

  override fun refreshSuggestions() {
    resetState()
    viewModelScope.launch(Dispatchers.IO) { fetchSuggestions("", showLoading = false, clearInput = true) }
  }

  override fun requestDismiss() {
    onDismiss()
  }

  suspend fun fetchSuggestions(param: String, showLoading: Boolean, clearInput: Boolean) {
    if (showLoading) {
      selectTab(2)
    }
    val resource = addressAutoCompleteHelper.search(param, clearInput)
    when (resource) {
      is Result.Success -> {
        val data = resource.data as AddressSuggestions
        if (data.addresses.isEmpty())
          selectTab(3)
        else
          selectTab(0)
        suggestionItems.addAll(data.addresses)
        pinState.postValue(data.poweredBy)
        suggestionsLiveData.postValue(mapToItems(data.addresses))
      }
      is Result.Error -> {
        selectTab(1)
      }
    }
  }

  fun findFavouriteById(id: String): AddressSuggestion? {
    for (suggestionItem in suggestionItems) {
      if (suggestionItem.id == id) {
        return suggestionItem
      }
    }
    return null
  }

  fun mapToItems(items: List<AddressSuggestion>): ArrayList<AddressItem> {
    val result = ArrayList<AddressItem>()
    for (item in items) {
      FavouriteItemMapper.mapToItem(
        getApplication(),
        item,
        ::onItemSelected,
        ::onAddFavourite,
        if (item is FavouriteSuggestion && onFavouriteSelected != null)
          ::onActionsSelected
        else
          null
      )?.let(result::add)
    }
    return result
  }
}
