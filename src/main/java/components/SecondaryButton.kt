package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.model.PrimaryButtonModel

/** The outlined button of the payment screens' overlays (app.ui.components' SecondaryButton). */
@Composable
fun SecondaryButton(buttonModel: PrimaryButtonModel) = app.ui.components.SecondaryButton(Modifier, buttonModel)
