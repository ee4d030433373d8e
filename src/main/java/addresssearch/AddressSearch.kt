/*
 * Renders the address search UI in Compose. SearchAddressScreen turns the view model's LiveData
 * streams into state with fallback values and passes the plain values to AddressSearchContent
 * inside the app theme, so the content never touches the view model. The content always shows the
 * toolbar and search field, then one body picked by the flags. The result list pairs the
 * suggestions with a logo chosen from pinState.
 */
package addresssearch

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.livedata.observeAsState
import addresslist.showItemList
import addresslist.showPoweredByLogo
import com.belronex.passengerapp.R
import app.address.item.AddressItem
import app.theme.Dimens
import app.theme.PassengerAppTheme
import components.ContentBox
import app.ui.components.HeaderSection
import app.ui.components.LabeledPainter
import components.SearchField
import app.ui.components.Toolbar
import poweredby.PoweredByType
import ui.model.SearchItemCellModel
import ui.model.ToolbarModel

@Composable
fun SearchAddressScreen(
    viewModel: SearchAddressViewModel,
    modifier: Modifier,
) {
    // Each observeAsState uses its fallback until the LiveData holds a value. Before the first
    // emission every flag reads false, so the default branch shows an empty suggestion list.
    val isLoading by viewModel.isLoadingLive.observeAsState(false)
    val isEmpty by viewModel.isEmptyLive.observeAsState(false)
    val isRefreshing by viewModel.isRefreshingLive.observeAsState(false)
    val isError by viewModel.isErrorLive.observeAsState(false)
    val topBar by viewModel.topBarState.observeAsState(ToolbarModel())
    val inputState by viewModel.inputState.observeAsState(SearchItemCellModel())
    val suggestions by viewModel.suggestionsLiveData.observeAsState(emptyList())
    // No initial value is given here, so pinState starts as null and the logo receives null until
    // the view model publishes a value.
    val pinState by viewModel.pinState.observeAsState()

    PassengerAppTheme(false) {
        AddressSearchContent(
            isLoading = isLoading,
            isEmpty = isEmpty,
            isRefreshing = isRefreshing,
            isError = isError,
            toolbarState = topBar,
            inputCellState = inputState,
            suggestions = suggestions,
            pinState = pinState,
            modifier = modifier
        )
    }
}


@Composable
fun AddressSearchContent(
    isLoading: Boolean,
    isEmpty: Boolean,
    isRefreshing: Boolean,
    isError: Boolean,
    toolbarState: ToolbarModel,
    inputCellState: SearchItemCellModel,
    suggestions: List<AddressItem>,
    pinState: PoweredByType?,
    modifier: Modifier
) {
    Column(modifier = modifier.fillMaxSize()) {
        Toolbar(
            model = toolbarState
        )
        SearchField(
            cellModel = inputCellState,
            modifier = Modifier
                .padding(
                    horizontal = Dimens.defaultPadding,
                    vertical = Dimens.fieldVerticalPadding
                )
        )
        // The branches are checked in order, so flags that are true together resolve by priority.
        // For example, with isLoading = true and isEmpty = true only the loader is shown.
        when {
            isLoading -> {
                ContentBox(
                    modifier = Modifier
                        .padding(vertical = Dimens.loaderPadding)
                        .align(Alignment.CenterHorizontally)
                )
            }

            isEmpty -> {
                HeaderSection.DefaultHeader(
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // The refreshing state replaces the list with a picture and a message taken from
            // resources.
            isRefreshing -> {
                LabeledPainter.showLabeledPainter(
                    modifier = Modifier
                        .fillMaxWidth(),
                    painter = painterResource(R.drawable.no_history),
                    message = stringResource(R.string.favourites_field_show_oops)
                )
            }

            else -> {
                SearchResultsList(
                    list = suggestions,
                    selectedAddressItemType = pinState,
                )
            }
        }
    }
}

@Composable
fun SearchResultsList(
    list: List<AddressItem>,
    selectedAddressItemType: PoweredByType?,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        showItemList(
            modifier = Modifier,
            list = list
        )
        // The weighted spacer takes the height left over in the full-size column, which pushes the
        // logo to the bottom when the list is short.
        Spacer(modifier = Modifier.weight(1f))
        showPoweredByLogo(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = Dimens.defaultPadding),
            selectedAddressItemType = selectedAddressItemType
        )
    }
}
