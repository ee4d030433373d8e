package addresssearch

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import app.address.ui.AddressFieldList
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.ui.components.DefaultHeader
import app.ui.components.SearchField
import app.ui.components.Toolbar
import ui.model.SearchItemCellModel
import ui.model.ToolbarModel

/**
 * An address search: its toolbar, the search field and the suggestions for the typed text, one chosen by a click.
 * AddressSearch.kt (on components missing from the tree: ContentBox, the address list's renderers)
 * stays out of the build; this shows the same screen.
 */
@Composable
fun SearchAddressScreen(viewModel: SearchAddressViewModel, modifier: Modifier) = PassengerAppTheme(false) {
    val topBar by viewModel.topBarState.observeAsState(ToolbarModel())
    val input by viewModel.inputState.observeAsState(SearchItemCellModel())
    val suggestions by viewModel.suggestionsLiveData.observeAsState(emptyList())
    val failed by viewModel.isEmptyLive.observeAsState(false) // a failed search (selectTab(1)): AddressSearch.kt's default header
    Column(modifier.fillMaxSize()) {
        Toolbar(topBar)
        SearchField(input, Modifier.padding(Dimens.horizontalPadding)) // the first commit's field: its clear icon runs the model's onClear
        if (failed) DefaultHeader(Modifier.fillMaxWidth()) else AddressFieldList(suggestions, Modifier.fillMaxWidth())
    }
}
