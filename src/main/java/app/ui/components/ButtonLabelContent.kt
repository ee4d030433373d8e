/*
 * Draws the leading icon for an input model. It uses the model's icon, description and a fixed
 * tint when an icon is set. Otherwise it falls back to a default drawable with no description and
 * a tint taken from LocalTypography.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.theme.Dimens
import app.theme.LocalTypography
import ui.model.InputFieldModel

/** ButtonLabelContent: the icon of an input button, with a default drawable and theme tint when none is set. */
class ButtonLabelContent(
    val details: InputFieldModel,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composeBody(composer, changed) {
        // The icon is redrawn unless the masked flags equal 2 and the composer is skipping. In
        // that case the group is skipped whole.
        if ((changed and 3) != 2 || !composer.skipping) {
            val details = details
            // The padding comes first, so the start spacing sits outside the icon and the icon
            // itself stays SPACING_LARGE square.
            val modifier = Modifier.padding(start = Dimens.SPACING_MEDIUM).size(Dimens.SPACING_LARGE)
            val iconModel = details.icon
            val p0 = painterResource(if (iconModel != null) iconModel.resourceId else 2131165489)
            // With no icon model, the description is an empty string rather than null.
            val p2 = iconModel?.contentDescription ?: ""
            // The tint choice follows the same null test as the painter, so a model's icon is
            // never tinted by the theme value.
            val colors = if (iconModel != null) {
                Color.j
            } else {
                LocalTypography.current.value()
            }
            Icon(p0, p2, modifier, colors)
        }
        else {
            composer.skipToGroupEnd()
        }
    }
}
