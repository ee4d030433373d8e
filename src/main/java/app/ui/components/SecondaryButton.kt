/*
 * An outlined button drawn from a PrimaryButtonModel: it is hidden when the model isn't visible,
 * disabled while it loads, and shows its title in the theme's primary colour.
 */
package app.ui.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.theme.AppTypography
import ui.model.PrimaryButtonModel

/** The outlined counterpart of [PrimaryButton]: the model's title, its action on a tap. */
@Composable
fun SecondaryButton(
    modifier: Modifier,
    model: PrimaryButtonModel,
    textStyle: TextStyle = AppTypography.buttonText,
    maxLines: Int = Int.MAX_VALUE,
    textModifier: Modifier = Modifier,
) {
    if (!model.isVisible) return
    // A loading model only disables the button; unlike LoadingPrimaryButton, the title stays in
    // place of a progress indicator.
    OutlinedButton(onClick = model.onClick, modifier = modifier, enabled = model.isEnabled && !model.isLoading) {
        // The explicit colour takes precedence over any colour in textStyle.
        Text(model.title, textModifier, style = textStyle, color = MaterialTheme.colors.primary, maxLines = maxLines)
    }
}
