@file:JvmName("ItemViewsKt")

package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.R
import app.theme.Dimens
import app.ui.model.CellModel
import java.util.Locale
import ui.model.ItemModel

/**
 * An item's header (ItemViews.kt's, as its restart lambda ActionLambda calls it): its title with its value at the
 * end, and below its subtitle with its value (or the empty-list placeholder) at the end.
 */
@Composable
fun ItemHeader(item: ItemModel) {
    Column(Modifier.fillMaxWidth()) {
        if (!item.title.isNullOrEmpty() || item.titleValue.isNotEmpty()) {
            Row(Modifier.fillMaxWidth()) {
                Text(text = item.title.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(
                    text = item.titleValue,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        if (!item.subtitle.isNullOrEmpty() || !item.subtitleValue.isNullOrEmpty()) {
            Row(Modifier.fillMaxWidth()) {
                Text(
                    text = item.subtitle.orEmpty(),
                    modifier = Modifier.weight(0.75f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Text(
                    text = if (item.showPlaceholder) stringResource(R.string.list_empty) else item.subtitleValue.orEmpty(),
                    modifier = Modifier.weight(0.25f),
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/**
 * An item's route (ItemViews.kt's details, as its restart lambda ActionButtonLambda calls it): the pickup, each
 * stop and the destination, each under its label.
 */
@Composable
fun ItemDetails(item: ItemModel) {
    Column(Modifier.fillMaxWidth()) {
        item.firstEntry?.let {
            CellTitleSubtitle(
                cellModel = CellModel(title = stringResource(R.string.route_pickup_label).uppercase(Locale.ROOT), subtitle = it),
            )
        }
        if (item.firstEntry != null && item.lastEntry != null) {
            item.middleEntries.forEach {
                CellTitleSubtitle(
                    modifier = Modifier.padding(start = Dimens.spacingMedium),
                    cellModel = CellModel(title = stringResource(R.string.route_stop_label), subtitle = it),
                )
            }
        }
        item.lastEntry?.let {
            CellTitleSubtitle(
                cellModel = CellModel(title = stringResource(R.string.route_destination_label).uppercase(Locale.ROOT), subtitle = it),
            )
        }
    }
}

/** An empty list's placeholder: its text. What the first commit's EmptyPlaceholder (ItemViews.kt, out of the build) shows, without its border. */
@Composable
fun EmptyPlaceholder() {
    Text(stringResource(R.string.list_empty))
}
