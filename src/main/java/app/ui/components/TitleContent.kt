/*
 * Draws the drawable named by an icon model's resource id as an icon. It has no content
 * description and is tinted with the theme's onSurface color.
 */
package app.ui.components

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import app.ui.model.IconModel

/** TitleContent: renders the icon of an icon model, tinted with a theme color. */
class TitleContent(
    val details: IconModel,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composeBody(composer, changed) {
        // The icon is redrawn unless the masked flags equal 2 and the composer is skipping.
        if ((changed and 3) != 2 || !composer.skipping) {
            val iconPainter = painterResource(details.resourceId)
            // Only resourceId is read from the model. The tint always comes from the theme,
            // whatever the model holds.
            Icon(painter = iconPainter, contentDescription = null, tint = MaterialTheme.colors.onSurface)
        }
        else {
            composer.skipToGroupEnd()
        }
    }
}
