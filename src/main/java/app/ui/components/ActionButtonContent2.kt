/*
 * Wraps an ActionButtonModel so that invoking the object as a composable draws the model's icon as
 * an image at the theme's action icon size.
 */
package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens
import ui.model.ActionButtonModel

class ActionButtonContent2(val model: ActionButtonModel) {
    @Composable
    operator fun invoke() {
        ImageContent(
            modifier = Modifier.size(Dimens.actionIconSize),
            model = model.icon
        )
    }
}
