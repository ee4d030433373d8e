/*
 * Builds the rating screen's Material widgets from the app's UI models. Each composable reads its
 * model's flags, text and callbacks and keeps no remembered state, so a change shows only when the
 * caller passes a new model.
 */
package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.components.SliderValueAction
import app.ui.components.TextChangeHandler
import theme.AppTheme
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.RatingBarModel

/** The app's form components that the rating screen uses. */
@Composable
fun InputField(model: InputFieldModel, modifier: Modifier) {
    // The typed text is cut to the model's maxCount before it reaches the handler. With a limit of
    // 140, pasting 150 characters hands on the first 140. A null limit passes the text unchanged.
    OutlinedTextField(
        value = model.value.orEmpty(),
        onValueChange = { text -> (TextChangeHandler(model.onValueChange, model) as (String) -> Unit)(model.maxCount?.let(text::take) ?: text) }, // its model's limit (the notes' 140), cut as android:maxLength cuts
        modifier = modifier,
        enabled = model.isEnabled,
        placeholder = model.hint?.let { { Text(it) } },
    )
}

@Composable
fun LoadingIndicator(modifier: Modifier) {
    // The spinner is centred in whatever space the modifier gives and takes the theme's accent
    // colour.
    Box(modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator(color = AppTheme.colors.accent) }
}

@Composable
fun PrimaryButton(modifier: Modifier, model: PrimaryButtonModel) {
    // An invisible button emits nothing, so it takes no space in the layout.
    if (!model.isVisible) return
    // The button is also disabled while loading, so its onClick isn't called again until the model
    // stops loading.
    Button(onClick = model.onClick, modifier = modifier, enabled = model.isEnabled && !model.isLoading) {
        Text(model.title)
    }
}

/** Stars 1..numStars, the first [RatingBarModel.rating] of them filled; a tap rates that many. */
@Composable
fun RatingBar(model: RatingBarModel, modifier: Modifier, arrangement: Arrangement.Horizontal) {
    Row(modifier, horizontalArrangement = arrangement) {
        // A numStars of 0 or less makes an empty range, so no stars are drawn. With numStars 5 and
        // rating 3, stars one to three are filled and four and five are hollow.
        for (star in 1..model.numStars) {
            // Each star gets its own screen-reader label, singular only for the first. A tap
            // passes that star's number to the slider action.
            Text(
                text = if (star <= model.rating) "\u2605" else "\u2606",
                color = AppTheme.colors.accent,
                modifier = Modifier.semantics { contentDescription = if (star == 1) "1 star" else "$star stars" }.clickable(onClick = SliderValueAction(model, star) as () -> Unit),
            )
        }
    }
}

@Composable
fun SelectableButton(modifier: Modifier, model: PrimaryButtonModel, containerColor: Color, contentColor: Color, borderColor: Color) {
    // The caller supplies the fill, text and border colours, so this composable takes none of its
    // look from the model. The border width comes from the theme.
    OutlinedButton(
        onClick = model.onClick,
        modifier = modifier,
        border = BorderStroke(AppTheme.borderWidth, borderColor),
        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = containerColor, contentColor = contentColor),
    ) { Text(model.title) }
}
