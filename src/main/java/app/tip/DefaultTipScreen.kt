package app.tip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belronex.passengerapp.R
import settings.SettingsViewModel
import tip.TipInput

/**
 * The default tip in the settings: the current default tip and the tips to choose from; a chosen tip is saved.
 * Stands beside TipScreen.kt, which reads a view model (viewmodel.SetDefaultTipViewModel) missing from the tree.
 */
@Composable
fun DefaultTipScreen(viewModel: SettingsViewModel) {
    val defaultTip by viewModel.defaultTip.collectAsState()
    val options by viewModel.tipOptions.collectAsState()
    val current = defaultTip?.tip
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.settip_title))
        Text(current?.let { stringResource(R.string.settip_current, viewModel.formatTip(it)) } ?: defaultTip?.let { stringResource(R.string.settip_none) }.orEmpty()) // none set, once read
        Row {
            options.forEach { option ->
                val title = viewModel.formatTip(option)
                Text(if (option == current) "[$title]" else title,
                    Modifier.padding(8.dp).clickable { viewModel.saveDefaultTip(TipInput(option)) })
            }
        }
    }
}
