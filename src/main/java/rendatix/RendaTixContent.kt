package rendatix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import app.theme.PassengerAppTheme

/**
 * The new favourite's confirmation: its title, the address, its name (a custom place's, typed) and the save action.
 * RendaTixScreen.kt (on components missing from the tree: BottomSheet, OutlinedTextField, ServiceRequestErrorContainer,
 * the toolbar's items) stays out of the build; this shows the same screen.
 */
@Composable
fun RendaTixScreen(viewModel: RendaTixViewModel) = PassengerAppTheme(false) {
    val title by viewModel.titleText.observeAsState("")
    val address by viewModel.addressDescription.observeAsState("")
    val subtitle by viewModel.subtitleText.observeAsState("")
    val isCustomFavourite by viewModel.isCustomFavourite.observeAsState(true)
    val isError by viewModel.isConfirmVisible.observeAsState(false)
    val label = remember(subtitle) { mutableStateOf(subtitle) }
    Column(Modifier.fillMaxWidth().padding(Dimens.horizontalPadding)) {
        Text(title)
        Text(address)
        TextField(
            value = label.value,
            onValueChange = { label.value = it },
            label = { Text(stringResource(2131951899)) },
            enabled = isCustomFavourite,
            isError = isError,
            modifier = Modifier.fillMaxWidth(),
        )
        if (isError) Text(stringResource(com.belronex.passengerapp.R.string.input_error_name_length), color = Color.Red)
        Text(stringResource(2131951967), Modifier.fillMaxWidth().clickable { viewModel.onLabelChanged(label.value) }.padding(Dimens.horizontalPadding))
    }
}
