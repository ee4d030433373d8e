/*
 * Two tooltip layouts. TooltipScreen lists every message from the view model's LiveData inside the
 * app theme. TooltipContent shows a single message with its icon, text and an optional button.
 */
package app.tooltip

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.PassengerAppTheme
import app.ui.components.PrimaryButton
import app.ui.model.IconModel
import ui.model.PrimaryButtonModel

/** A tooltip's sections, each its title and its text. */
@Composable
fun TooltipScreen(viewModel: TooltipViewModel) = PassengerAppTheme {
    Column(Modifier.padding(16.dp)) {
        // observeAsState gives null until the LiveData has a value, and orEmpty turns that into no
        // sections.
        viewModel.messages.observeAsState().value.orEmpty().forEach {
            Text(it.title)
            // The bottom padding separates each description from the next title.
            Text(it.description, Modifier.padding(bottom = 8.dp))
        }
    }
}

/** A tooltip with one message: its icon, its text and the button that closes or follows it. */
@Composable
fun TooltipContent(text: String, icon: IconModel, modifier: Modifier, button: PrimaryButtonModel) {
    Column(modifier.padding(16.dp)) {
        Image(painterResource(icon.resourceId), icon.contentDescription)
        Text(text, Modifier.padding(vertical = 8.dp))
        // A hidden button model leaves the button out of the layout entirely, so it takes no
        // space.
        if (button.isVisible) {
            PrimaryButton(Modifier.fillMaxWidth(), button)
        }
    }
}
