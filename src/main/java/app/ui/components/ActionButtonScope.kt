/*
 * Draws an ActionButtonModel's icon as an image when the object is invoked, tinted with the
 * theme's primary color only while the button is enabled.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.PassengerAppTheme
import ui.model.ActionButtonModel

class ActionButtonScope(val model: ActionButtonModel, val enabled: Boolean) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val m  = model
        // Left null when disabled, so no theme color is passed to ImageContent in that case.
        var tint: Color? = null
        if (enabled) {
            val colorScheme = PassengerAppTheme.colors
            tint = colorScheme.primary
        }
        ImageContent(
            model = m.icon,
            tintColor = tint
        )
    }
}
