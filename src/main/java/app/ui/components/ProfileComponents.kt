package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel

// The sheet, field and buttons in the forms that the profile's screens call them. (The first-commit kit,
// BottomSheetComposables, FormInputFieldKt and ButtonComposables, is out of the build, in other forms.)

/** A sheet: its toolbar (its action at the end), then a progress indicator while refreshing, nothing when empty, else [content]. */
@Composable
fun BottomSheet(
    isRefreshing: Boolean,
    isLoading: Boolean,
    isEmpty: Boolean,
    toolbarModel: ToolbarModel,
    content: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            toolbarModel.toolbarNavigationIconModel?.let { icon ->
                IconButton(onClick = { icon.onClick?.invoke() }) {
                    Image(painterResource(icon.resourceId), icon.contentDescription)
                }
            }
            Text(toolbarModel.title.orEmpty(), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            ToolbarAction(toolbarModel.toolbarAction)
        }
        when {
            isRefreshing -> CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            isEmpty -> Unit
            else -> content()
        }
    }
}

/** A field shown as its label and value (or hint), its error and icon; tapping it runs its click. */
@Composable
fun FormInputHeader(modifier: Modifier, isCompactMode: Boolean, model: InputFieldModel) {
    val onClick = model.onClick
    Column(if (onClick != null) modifier.clickable(onClick = onClick) else modifier) {
        model.title?.let { Text(it, style = MaterialTheme.typography.labelMedium) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(model.value ?: model.hint.orEmpty(), Modifier.weight(1f))
            model.trailingIcon?.let { Image(painterResource(it.resourceId), it.contentDescription) }
        }
        if (!isCompactMode || model.errorText != null) {
            model.errorText?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
    }
}

@Composable
fun PrimaryButton(modifier: Modifier, model: PrimaryButtonModel) {
    LoadingPrimaryButton(modifier, model, MaterialTheme.colorScheme.onPrimary, MaterialTheme.colorScheme.primary)
}

/** A button that shows a progress indicator instead of its title while its model is loading. */
@Composable
fun LoadingPrimaryButton(modifier: Modifier, model: PrimaryButtonModel, progressColor: Color, backgroundColor: Color) {
    if (!model.isVisible) return
    Button(
        onClick = model.onClick,
        modifier = modifier,
        enabled = model.isEnabled && !model.isLoading,
        colors = ButtonDefaults.buttonColors(containerColor = backgroundColor),
    ) {
        if (model.isLoading) CircularProgressIndicator(color = progressColor) else Text(model.title)
    }
}
