/*
 * Draws one decorative icon from a resource id, tinted with the theme's onSurface color, and is
 * called like a composable function.
 */
package app.ui.components

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.model.IconModel

class IconOnlyContent(private val icon: IconModel) {
    @Composable
    operator fun invoke() {
        // A null content description makes accessibility services skip the icon.
        val painter = painterResource(id = icon.resourceId)
        val contentColor = MaterialTheme.colors.onSurface
        Icon(
            painter = painter,
            contentDescription = null,
            tint = contentColor
        )
    }
}
