@file:JvmName("FavouriteListComposables")

package app.favourites.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belronex.passengerapp.R

// The favourites list's pieces that the first commit's restart lambdas (EmptyStateLambda, ItemRowLambda,
// ListHeaderLambda, FilterRowLambda) call.

/** The action row under the places (such as adding another place), shown when [visible]. */
@Composable
fun FavouriteItem(state: FavouriteListActionModel, visible: Boolean) {
    if (visible) {
        Text(
            state.text,
            Modifier.fillMaxWidth().clickable(onClick = state.onClick).padding(16.dp),
            color = MaterialTheme.colorScheme.primary,
        )
    }
}

/** A place as a card: its name and address, outlined when [selected]; tapping it hands on its id. */
@Composable
fun VehicleCard(state: FavouriteListItemModel, index: Int, selected: Boolean) {
    Card(
        onClick = { state.onClick(state.id) },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).testTag("favourite_$index"),
        border = if (selected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
        colors = CardDefaults.cardColors(),
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(state.name, style = MaterialTheme.typography.titleMedium)
            state.address?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        }
    }
}

/**
 * A place of the list with its delete action: tapping the place hands on its id; a place that can be
 * removed offers Delete, which hands [onDelete] the row's [index]. Both wait while the list isn't [enabled].
 */
@Composable
fun FavouriteSection(state: FavouriteListItemModel, index: Int, enabled: Boolean, onDelete: (Int) -> Unit) {
    Row(Modifier.fillMaxWidth().testTag("favourite_$index"), verticalAlignment = Alignment.CenterVertically) {
        Column(
            Modifier.weight(1f).clickable(enabled = enabled) { state.onClick(state.id) }.padding(16.dp),
        ) {
            Text(state.name, style = MaterialTheme.typography.titleMedium)
            state.address?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        }
        if (state.removable) {
            TextButton(onClick = { onDelete(index) }, enabled = enabled) {
                Text(stringResource(R.string.delete))
            }
        }
    }
}

/**
 * A list of texts that the user pulls down to refresh ([onRefresh]; [refreshing] while it runs); tapping
 * an entry hands on its index. While [loading], a progress indicator stands in for the list; while the list
 * isn't [enabled], taps are ignored.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FavouriteList(
    loading: Boolean,
    enabled: Boolean,
    refreshing: Boolean,
    onRefresh: () -> Unit,
    onItemSelected: (Int) -> Unit,
    items: List<String>,
) {
    if (loading) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }
    PullToRefreshBox(isRefreshing = refreshing, onRefresh = onRefresh, modifier = Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize()) {
            itemsIndexed(items) { index, item ->
                Text(
                    item,
                    Modifier.fillMaxWidth().clickable(enabled = enabled) { onItemSelected(index) }.padding(16.dp),
                )
            }
        }
    }
}
