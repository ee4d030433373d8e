package app.tooltip

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.PassengerAppTheme

/** A tooltip's sections, each its title and its text. */
@Composable
fun TooltipScreen(viewModel: TooltipViewModel) = PassengerAppTheme {
    Column(Modifier.padding(16.dp)) {
        viewModel.messages.observeAsState().value.orEmpty().forEach {
            Text(it.title)
            Text(it.description, Modifier.padding(bottom = 8.dp))
        }
    }
}
