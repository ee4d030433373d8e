/*
 * Renders the language screen from the view model's LiveData streams. Each stream is observed as
 * Compose state with a fallback value, so the first frame has a header and save button before any
 * data arrives. A loading flag picks what shows below the top bar: the list with its save button,
 * a header section, or nothing. LanguageList builds the lazy rows through LanguageListItemRenderer
 * and pins the save button beneath them.
 */
package fenvolia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.ui.components.HeaderSection
import app.ui.components.PrimaryButton
import app.ui.components.TopBar
import app.ui.model.SelectableCellModel
import ui.model.ToolbarModel as CardContent
import ui.model.PrimaryButtonModel

@Composable
fun FenvoLiaScreen(
    viewModel: FenvoLiaViewModel,
) {
    // The fallbacks keep each value usable before the LiveData emits: an empty list, a blank
    // header model, and a button with empty text and a no-op click.
    val languages by viewModel.languagesLiveData.observeAsState(emptyList())
    val isLoading by viewModel.isLoadingLive.observeAsState()
    val header by viewModel.headerLive.observeAsState(CardContent())
    val button by viewModel.saveButtonLive.observeAsState(PrimaryButtonModel("", onClick = {}))
    PassengerAppTheme(false) {
        Column {
            Spacer(Modifier.height(Dimens.headerTopSpacing))
            TopBar(header)
            // While the loading flag has never been set (null), nothing renders below the top bar.
            when (isLoading) {
                false -> {
                    // The list and button render only once the flag is false.
                    languages?.let {
                        LanguageList(
                            it,
                            button,
                        )
                    }
                }

                true -> {
                    HeaderSection()
                }

                // Intentionally empty: nothing is drawn until the flag becomes true or false.
                null -> {
                }
            }
        }
    }
}

@Composable
fun LanguageList(
    items: List<SelectableCellModel<CommunicationLanguageItemModel>>,
    saveButtonModel: PrimaryButtonModel,
) {
    // The remembered scroll state keeps the list position across recompositions.
    val languageListState = rememberLazyListState()
    Column(modifier = Modifier.padding(vertical = Dimens.contentPadding)) {
        // Weight 1 gives the list all the height left over, so the button below stays visible
        // rather than being pushed off screen.
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = languageListState,
        ) {
            // Rows are addressed by index; the renderer reads items[index] itself.
            items(
                count = items.size,
                contentType = LanguageIndexKey(items),
                itemContent = { LanguageListItemRenderer(items)(this, it) },
            )
        }
        // Placed after the LazyColumn inside the Column, so it sits under the list.
        PrimaryButton(
            Modifier.fillMaxWidth().padding(horizontal = Dimens.contentPadding),
            saveButtonModel,
        )
    }
}
