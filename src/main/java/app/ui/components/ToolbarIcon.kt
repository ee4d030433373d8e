/*
 * Draws the navigation icon from the model's drawable resource with the primary-content tint and
 * the shared toolbar modifier, and a null content description gives it no accessibility label of
 * its own.
 */
package app.ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.model.IconModel
import app.ui.theme.LocalAppColors

/**
 * Renders the icon inside the toolbar navigation button.
 */
@Composable
internal fun ToolbarIcon(
    navigation: IconModel
) {
    Icon(
        painter = painterResource(navigation.resourceId),
        contentDescription = null,
        modifier = toolbarIconModifier(),
        tint = LocalAppColors.current.primaryContent,
    )
}
