/*
 * Builds one list row from the entry at index, giving it a testTag with that index, full width and
 * 8dp vertical padding, and hands it to render along with a click handler.
 */
package app.renvidor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

// Row content for one entry of the trip type list
@Composable
fun LazyItemScope.TripItemsContent(
    index: Int,
    trips: List<RenviDorTypeItemModel>,
    onItemSelected: (tripTypeCode: String, tripTypeDisplay: String) -> Unit
) {
    val itemModifier =
        Modifier.testTag("tripTypeItem-$index")
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp)

    // trips[index] throws if index is outside trips; the caller's items(tripList.size) keeps index
    // in range.
    render(
        itemModifier,
        trips[index],
        remember(index, onItemSelected, trips) {
            // The handler is rebuilt only when index, trips or onItemSelected change, so
            // recompositions with equal inputs reuse one instance.
            TripItemClickHandler(index, trips, onItemSelected)
        }
    )
}
