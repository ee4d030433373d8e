package favouritesui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.favourites.ui.FavouriteListActionModel
import app.favourites.ui.FavouriteListItemModel
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel

/**
 * The favourites list: a row per place (name and address) and the action rows. The first commit's
 * screen (app.favourites.ui, decompiled Compose with explicit Composer calls) stays out of the build.
 */
@Composable
fun FavouriteListScreen(viewModel: FavouritesListViewModel) {
    val rows = viewModel.favouriteRows.observeAsState(emptyList()).value
    LazyColumn {
        items(rows) { row -> // no key, as the first commit's LazyListBuilder: the "add another place" row's id, "1", can be a place's too
            when (row) {
                is FavouriteListItemModel -> Column(
                    Modifier.fillMaxWidth().clickable { row.onClick(row.id) }.padding(16.dp),
                ) {
                    Text(row.name)
                    Text(row.address.orEmpty())
                }
                is FavouriteListActionModel -> Text(
                    row.text,
                    Modifier.fillMaxWidth().clickable { row.onClick() }.padding(16.dp),
                )
            }
        }
    }
}
