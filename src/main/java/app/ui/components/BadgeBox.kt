package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ui.model.BadgeModel

/** The content with its badge, when the badge is visible, at its top end: the first commit's [ModelItemViews.BadgeView]. */
@Composable
fun BadgeBox(modifier: Modifier, badgeModifier: Modifier, color: Color, badge: BadgeModel?, content: @Composable () -> Unit) {
    Box(modifier) {
        content()
        if (badge != null) {
            ModelItemViews.BadgeView(badgeModifier.align(Alignment.TopEnd), color, badge)
        }
    }
}
