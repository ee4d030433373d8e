package composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel

// The sheet, select field and button in the forms that the edit-favourite screen calls them.

@Composable
fun BottomSheetLayout(
    toolbar: ToolbarModel,
    isFullScreen: Boolean,
    isToolbarSquared: Boolean,
    isScrollable: Boolean,
    content: @Composable () -> Unit,
) = app.ui.components.BottomSheet(false, true, false, toolbar, content = content)

/** A field that is not typed in: its title and value; a tap goes to the model's onClick. */
@Composable
fun FormSelectField(modifier: Modifier, enabled: Boolean, state: InputFieldModel) {
    Column(modifier.clickable(enabled && state.isEnabled) { state.onClick?.invoke() }) {
        state.title?.let { Text(it) }
        Text(state.value.orEmpty())
    }
}

@Composable
fun PrimaryButton(modifier: Modifier, buttonModel: PrimaryButtonModel, backgroundColor: Color, textColor: Color) =
    app.ui.components.LoadingPrimaryButton(modifier, buttonModel, textColor, backgroundColor)
