/*
 * Overlays a small circular badge on the top-end corner of any content. ModelItemView puts the
 * content box and BadgeView in one Box, and because the badge is emitted second it is drawn over
 * the content. BadgeView shows the model's text when there is any, otherwise an optional icon, and
 * emits nothing when the model is hidden.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.model.BadgeModel
import theme.AppTheme
import app.theme.Dimens

object ModelItemViews {

    @Composable
    @JvmName("BadgeView")
    fun BadgeView(
        modifier: Modifier,
        background: Color,
        model: BadgeModel,
    ) {
        // Returning early emits no layout at all, so a hidden badge takes up no space in the
        // parent Box.
        if (!model.isVisible) {
            return
        }
        val badgeSize = Dimens.badgeSize
        // The size is fixed to Dimens.badgeSize and the clip comes before the background, so the
        // fill is painted as a circle.
        Box(
            modifier = modifier
                .size(badgeSize)
                .clip(CircleShape)
                .background(
                    color = background
                )
        ) {
            // The text is centered in white over the passed background and kept to a single line
            // inside the fixed size.
            model.text?.let { text ->
                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.Center),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = AppTheme.typography.bold.small
                )
            }
            // The icon is shown only when the badge has no text
            if (model.text == null) {
                // The icon is 4.dp smaller than the badge, leaving 2.dp on each side, so a 16.dp
                // badge holds a 12.dp icon.
                model.icon?.let { icon ->
                    Icon(
                        painter = painterResource(id = icon),
                        contentDescription = "",
                        modifier = Modifier
                            .size(badgeSize - 4.dp)
                            .align(Alignment.Center),
                        tint = AppTheme.colors.iconTint
                    )
                }
            }
        }
    }

    @Composable
    @JvmName("ModelItemView")
    fun ModelItemView(
        modifier: Modifier = Modifier,
        contentModifier: Modifier = Modifier,
        background: Color,
        model: BadgeModel,
        content: @Composable () -> Unit,
    ): Unit {
        // The outer modifier sizes and places the whole stack, while contentModifier reaches only
        // the wrapped content and never the badge.
        Box(
            modifier = modifier
        ) {
            Box(
                modifier = contentModifier
            ) {
                content()
            }
            // Aligned to the outer Box's top-end corner, not to the content box.
            BadgeView(
                modifier = Modifier.align(Alignment.TopEnd),
                background = background,
                model = model
            )
        }
    }
}
