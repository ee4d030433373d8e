/*
 * Shows the toolbar's circular navigation button when a navigation model is given and nothing when
 * it is null. The button's semantics and its click handler are both built from the model and
 * remembered, and ToolbarIcon draws the icon inside.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.model.IconModel
import app.ui.theme.LocalAppColors

@Composable
internal fun ToolbarNavigationIcon(
    navigation: IconModel?,
    topPadding: Dp,
) {
    if (navigation != null) {
        val resourceId = navigation
        Row {
            // The leading spacer is topPadding minus 4 dp, so a topPadding of 16 dp gives a 12 dp
            // gap.
            Spacer(modifier = Modifier.width(topPadding - 4.dp))
            // Keyed on the model, so the semantics and click objects are rebuilt only when the
            // navigation model changes, not on every recomposition.
            val navigationIcon = remember(resourceId) { ToolbarIconClick(resourceId) }
            // Size is applied before clip and background, so the circle and its fill match the
            // button's size.
            val iconModifier = Modifier
                .semantics(mergeDescendants = false, properties = navigationIcon)
                .testTag("toolbarNavigationIcon")
                .size(dimensionResource(id = 2131100258))
                .clip(CircleShape)
                .background(color = LocalAppColors.current.iconBackground)
            val onClickButtonAction = remember(resourceId) { ToolbarNavigationIconClick(resourceId) }
            IconButton(
                onClick = onClickButtonAction,
                modifier = iconModifier,
            ) {
                ToolbarIcon(resourceId)
            }
        }
    }
}
