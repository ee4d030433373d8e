/*
 * Draws one row of the language list as a title cell with a trailing selection icon. A click
 * passes the row's language item to its selectionCallback.
 */
package fenvolia

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.ui.components.CellTitleSubtitle
import app.ui.components.SelectableIcon
import app.ui.components.TableCell
import app.ui.model.CellModel
import app.ui.model.SelectableCellModel

/**
 * Holds the full list; Compose calls invoke for each index of the lazy column.
 */
class LanguageListItemRenderer(
    private val items: List<SelectableCellModel<CommunicationLanguageItemModel>>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must be within items; LanguageList passes count = items.size, which keeps it
        // in range.
        val cellModel = items[index]
        CellTitleSubtitle(
            modifier = Modifier.padding(horizontal = Dimens.contentPadding).fillMaxWidth(),
            titleContent = { modifier ->
                TableCell(
                    modifier,
                    CellModel(title = cellModel.text),
                )
            },
            trailingContent = { modifier ->
                SelectableIcon(
                    modifier,
                    cellModel,
                )
            },
            onClick = {
                cellModel.selectionCallback(cellModel.item)
            },
        )
    }
}
