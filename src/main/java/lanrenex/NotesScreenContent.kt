/*
 * Draws the notes text field from the given InputFieldModel, padded and stretched to fill the
 * space its parent gives it.
 */
package lanrenex

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.Dimens
import components.InputField
import ui.model.InputFieldModel

@Composable
fun NotesInputContent(
    inputFieldModel: InputFieldModel
) {
    // Value, hint and change callback all come from the model, and this composable keeps no state
    // of its own.
    InputField(
        model = inputFieldModel,
        modifier = Modifier.padding(Dimens.paddingMedium).fillMaxWidth().fillMaxHeight(),
    )
}
