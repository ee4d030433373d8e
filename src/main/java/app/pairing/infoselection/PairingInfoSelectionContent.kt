package app.pairing.infoselection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * The pairing info step: the trip's reference is searched for, and a trip found is chosen. PagesScreens.kt
 * (showPagesScreen) stays out of the build (its bottom sheet and theme names don't exist), so this plain form stands for it.
 */
@Composable
fun PagesScreens(viewModel: PairingInfoSelectionViewModel) {
    val query by viewModel.searchQuery.observeAsState("")
    val list by viewModel.suggestions.observeAsState()
    val message by viewModel.messageEvent.observeAsState()
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.driver_pairing_callback_title))
        TextField(value = query, onValueChange = { viewModel.searchQuery.value = it }, singleLine = true,
            placeholder = { Text(stringResource(R.string.driver_vehicle_label)) }, // the first commit's showSearchField: its hint, and the keyboard's search key searches
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { viewModel.onSearch(query) }))
        Button(onClick = { viewModel.onSearch(query) }) { Text(stringResource(R.string.pairing_search)) }
        message?.let { Text(it.message) }
        if (list?.isEmpty() == true) PairingInfoSelectionSingletons.messageContentLambda()
        list?.forEachIndexed { index, item ->
            Text(
                "${item.vehicleTitle ?: ""} · ${item.driverVehicleInfo?.pairingInfo?.property.orEmpty()} · ${item.driverVehicleInfo?.registration?.property.orEmpty()}",
                Modifier.padding(vertical = 8.dp).clickable(enabled = item.isClickable == true) { item.onClick?.invoke(index) },
            )
        }
    }
}
