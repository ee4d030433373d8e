package app.address.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.address.item.AddressItem
import app.address.item.AddressItemHeaderModel
import app.address.item.AddressItemSuggestionModel
import app.theme.Dimens
import app.ui.components.CellIcon

/**
 * The suggestions under the route form: headers and address cells, a cell chosen by a click; its end icon, where it has one
 * (a favourite's actions), tapped on its own.
 * AddressItemComposables.kt (explicit-Composer code) stays out of the build; this shows the same list.
 */
@Composable
fun AddressFieldList(items: List<AddressItem>?, modifier: Modifier) {
    Column(modifier.verticalScroll(rememberScrollState())) {
        items.orEmpty().forEach { item ->
            when (item) {
                is AddressItemHeaderModel -> Text(item.cell.title.orEmpty(), Modifier.padding(Dimens.horizontalPadding))
                is AddressItemSuggestionModel -> Row(
                    Modifier.fillMaxWidth().clickable { item.cell.onClick?.invoke() }.padding(Dimens.horizontalPadding)
                ) {
                    Column(Modifier.weight(1f)) { Text(item.cell.title.orEmpty()); item.cell.description?.let { Text(it) } }
                    item.cell.endIcon?.let { CellIcon(Modifier, it, Color.Unspecified) }
                }
            }
        }
    }
}
