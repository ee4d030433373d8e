/*
 * Shows a circle icon whose tint marks whether a Selectable item is selected: the accent color
 * when it is, and the regular text color when it is not.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.offers.Selectable
import theme.AppTheme

object StatusIcon {
    @Suppress("ktlint")
    @Composable
    fun SelectionIcon(
        modifier: Modifier,
        item: Selectable
    ) {
        val painter = painterResource(id = R.drawable.ic_circle)
        // Only the tint follows the selection, and the drawable is the same in both states.
        val activeColor =
            if (item.isSelected) {
                AppTheme.colors.accent
            } else {
                AppTheme.colors.text
            }
        // The small margin from the dimension resources is appended after the caller's modifier,
        // so it pads inside whatever size the caller set.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = modifier.then(Modifier.padding(dimensionResource(id = R.dimen.margin_small))),
            tint = activeColor
        )
    }
}
