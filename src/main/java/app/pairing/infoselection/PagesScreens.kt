/*
 * Builds a Compose bottom sheet for searching pairing suggestions and showing each one as a
 * bordered card. showPagesScreen reads the suggestions, the dismiss flag and the search query from
 * the view model's LiveData and passes them to showItemList. showItemList always draws the search
 * field, then shows a loading text, an empty-list text or the rows. Typed text stays in local
 * state inside showSearchField. It reaches the view model's onSearch only when the keyboard search
 * action or the search button fires. The toolbar icon closes the sheet through onClose.
 */
package app.pairing.infoselection

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.R
import app.theme.Dimens
import app.theme.PassengerAppColors
import app.theme.PassengerAppShapes
import app.theme.PassengerAppTheme
import app.ui.components.BottomSheetComposables
import app.ui.model.IconModel
import ui.model.ToolbarModel
import java.util.Locale

/**
 * Shown while the suggestions list is still null, meaning no value has been observed yet.
 */
@Composable
fun showPlaceholder() {
    Column(
        modifier = Modifier
            .padding(top = Dimens.dimen62),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.driver_pairing_id_loading),
            color = MaterialTheme.colors.g(),
        )
    }
}

@Composable
private fun showItemList(
    modifier: Modifier = Modifier,
    list: List<PairingInfoSuggestionsItem>?,
    text: String,
    onSearch: (String) -> Unit,
    onItemClick: (PairingInfoSuggestionsItem, Int) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        showSearchField(
            query = text,
            onSearch = onSearch,
        )
        // Null and empty are handled apart: null shows the loading placeholder, and an empty list
        // shows the empty-list message. The search field above stays visible in every case, so the
        // user can search again.
        if (list == null) {
            showPlaceholder()
        } else if (list.isEmpty()) {
            Text(
                text = stringResource(R.string.empty_list),
                color = PassengerAppColors.current.color5,
            )
        } else {
            Spacer(modifier = Modifier.height(Dimens.dimen62))
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Each row gets its own clickable modifier built from the item and its position.
                // The clip comes before the border and the click, so the click ripple stays inside
                // the rounded shape.
                list.forEachIndexed { index, item ->
                    val clickAction = Modifier
                        .clip(PassengerAppTheme.shapes.cornerShape)
                        .border(1.dp, PassengerAppTheme.colors.color6, PassengerAppTheme.shapes.cornerShape)
                        .clickable {
                            onItemClick(item, index)
                        }
                    showItemRow(clickAction, item)
                    // A fixed gap also follows the last row, which leaves space at the bottom of
                    // the list.
                    Spacer(modifier = Modifier.height(Dimens.dimen60))
                }
            }
        }
    }
}

@Composable
fun showPagesScreen(
    viewModel: PairingInfoSelectionViewModel,
) {
    // All three LiveData values are null until their first emission. The code below maps them to
    // defaults: false for dismiss, an empty string for the query, and the placeholder for the
    // list.
    val list by viewModel.suggestions.observeAsState()
    val shouldDismiss by viewModel.dismissRequester.observeAsState()
    val text by viewModel.searchQuery.observeAsState()

    BottomSheetComposables.BottomSheet(
        modifier = Modifier.padding(top = Dimens.dimen60),
        shouldDismiss = shouldDismiss ?: false,
        shouldDrawHandle = true,
        shouldShowBackButton = false,
        handleColor = PassengerAppColors.current.color9,
        toolbarModel = ToolbarModel(
            title = stringResource(R.string.payment_info_title),
            toolbarNavigationIconModel = IconModel(
                icon = R.drawable.nvr_back_btn,
                selectHandler = remember(viewModel) {
                    viewModel::onClose
                },
            ),
        ),
    ) {
        val contentModifier = Modifier
            .padding(
                start = Dimens.dimen60,
                end = Dimens.dimen60,
            )
        showItemList(
            modifier = contentModifier,
            list = list,
            text = text ?: "",
            onSearch = remember(viewModel) {
                viewModel::onSearch
            },
            onItemClick = remember { { _: PairingInfoSuggestionsItem, _: Int -> } },
        )
    }
}

@Composable
private fun showItemRow(
    modifier: Modifier,
    item: PairingInfoSuggestionsItem,
) {
    // The incoming modifier carries the card's clip, border and click handler. Padding is added
    // inside it, so the whole padded card is clickable.
    Column(
        modifier = modifier
            .padding(vertical = Dimens.dimen60),
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.dimen60),
            text = item.vehicleTitle.toString(),
            color = PassengerAppTheme.colors.color2,
            style = PassengerAppTheme.typography.bold.body,
        )
        Divider(modifier = Modifier.padding(vertical = Dimens.dimen58))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.dimen60),
        ) {
            // The two weight(0.5f) columns split the row width in half: the vehicle value on the
            // left and the plate value on the right.
            Column(
                modifier = Modifier
                    .weight(0.5f),
            ) {
                // Locale.ROOT keeps the upper-casing the same on every device locale. Otherwise, a
                // Turkish locale would turn "i" into a dotted capital İ.
                Text(
                    text = stringResource(R.string.driver_vehicle_label)
                        .uppercase(Locale.ROOT),
                    style = PassengerAppTheme.typography.bold.body,
                    color = PassengerAppTheme.colors.color2,
                )
                // Any null along driverVehicleInfo, primaryProperty or value produces an empty
                // string rather than the text "null", because of toString and orEmpty.
                val value = item.driverVehicleInfo?.primaryProperty?.value
                Text(
                    text = value?.toString().orEmpty(),
                    style = PassengerAppTheme.typography.regular.body,
                    color = PassengerAppTheme.colors.color2,
                )
            }

            Column(
                modifier = Modifier
                    .weight(0.5f),
            ) {
                Text(
                    text = stringResource(R.string.driver_plate_label)
                        .uppercase(Locale.ROOT),
                    style = PassengerAppTheme.typography.bold.body,
                    color = PassengerAppTheme.colors.color2,
                )
                // Same null handling as the vehicle column, but reads secondaryProperty.
                val value = item.driverVehicleInfo?.secondaryProperty?.value
                Text(
                    text = value?.toString().orEmpty(),
                    style = PassengerAppTheme.typography.regular.body,
                    color = PassengerAppTheme.colors.color2,
                )
            }
        }
    }
}

@Composable
private fun showSearchField(
    query: String,
    onSearch: (String) -> Unit,
) {
    // remember has no key, so query only seeds the field on first composition. A later change to
    // the query passed in does not replace what the user has typed.
    val searchQuery = remember {
        mutableStateOf(query)
    }

    // IntrinsicSize.Min sizes the row to the text field's height. The button's fillMaxHeight then
    // has a fixed height to fill instead of stretching.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth(),
    ) {
        // Typing only updates local state in onValueChange. onSearch runs with the current text
        // only from the keyboard's search action or from the button, so both paths send the same
        // value.
        TextField(
            modifier = Modifier.weight(0.8f),
            value = searchQuery.value,
            colors = TextFieldDefaults.textFieldColors(
                textColor = PassengerAppColors.current.color2,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search,
            ),
            keyboardActions = KeyboardActions(
                onSearch = {
                    onSearch(searchQuery.value)
                },
            ),
            onValueChange = {
                searchQuery.value = it
            },
            placeholder = {
                Text(
                    text = stringResource(R.string.driver_vehicle_label),
                )
            },
            singleLine = true,
            maxLines = 1,
        )
        // Horizontal gap between the text field and the button. Because the field's weight takes
        // the remaining width, this gap comes out of the field, not the button.
        Spacer(modifier = Modifier.width(Dimens.dimen56))
        // Square search button matching the text field's height
        IconButton(
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f)
                .clip(PassengerAppShapes.cornerShape)
                .background(PassengerAppColors.current.color11),
            onClick = {
                onSearch(searchQuery.value)
            },
        ) {
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = null,
            )
        }
    }
}
