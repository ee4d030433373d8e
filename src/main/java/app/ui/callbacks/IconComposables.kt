/*
 * Draws a drawable resource as an icon whose tint reflects both selection and enabled state,
 * published under the JVM class IconComposables.
 */
@file:JvmName("IconComposables")

package app.ui.callbacks

import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** The icon [iconRes]: in the primary colour when [selected], dimmed when not [enabled]. */
@Composable
fun Icon(iconRes: Int, modifier: Modifier, enabled: Boolean, selected: Boolean) {
    val color = if (selected) MaterialTheme.colors.primary else LocalContentColor.current
    // Disabling keeps the chosen base colour and only lowers its alpha, so a selected but disabled
    // icon shows as a faded primary.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = modifier,
        tint = if (enabled) color else color.copy(alpha = ContentAlpha.disabled),
    )
}
