/*
 * Shows either a progress indicator or the button's labels, choosing between them from the model's
 * loading flag and animating the swap. The class only stores its arguments and forwards all of
 * them, unchanged and in order, to ButtonLabels.
 */
package app.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import ui.model.PrimaryButtonModel
import app.ui.theme.LocalAppColors

class ButtonContent2(
    val state: PrimaryButtonModel,
    val color: Color,
    val titleStyle: TextStyle,
    val subtitleStyle: TextStyle,
    val leadingSlot: TextCase,
    val trailingSlot: TextCase,
    val count: Int,
    val modifier: Modifier,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The transition is keyed on isLoading alone, so it runs only when that flag flips and not
        // when other fields change.
        AnimatedContent(
            targetState = state.isLoading,
            label = ""
        ) {
            if (it) {
                ProgressIndicator(
                    LocalAppColors.current.progressIndicator
                )
            } else {
                ButtonLabels(
                    state, color, titleStyle,
                    subtitleStyle, leadingSlot,
                    trailingSlot, count, modifier
                )
            }
        }
    }

}
