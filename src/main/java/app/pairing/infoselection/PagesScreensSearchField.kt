@file:JvmName("PagesScreens")

package app.pairing.infoselection

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.R

/**
 * The search field of [query]: the typed text is searched ([onSearch]) from the keyboard's search key or the search
 * button. What the first commit's showSearchField (PagesScreens.kt, out of the build) shows, without its styling.
 */
@Composable
fun showSearchField(
    query: String,
    onSearch: (String) -> Unit,
) {
    val searchQuery = remember { mutableStateOf(query) }
    Row(Modifier.fillMaxWidth()) {
        TextField(
            value = searchQuery.value,
            onValueChange = { searchQuery.value = it },
            modifier = Modifier.weight(0.8f),
            placeholder = { Text(stringResource(R.string.driver_vehicle_label)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch(searchQuery.value) }),
            singleLine = true,
        )
        IconButton(onClick = { onSearch(searchQuery.value) }) {
            Icon(Icons.Filled.Search, null)
        }
    }
}
