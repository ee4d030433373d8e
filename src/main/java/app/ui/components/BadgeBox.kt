package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.model.BadgeModel

/** The content with its badge, when the badge is visible, at its top end. */
@Composable
fun BadgeBox(modifier: Modifier, badgeModifier: Modifier, color: Color, badge: BadgeModel?, content: @Composable () -> Unit) {
    Box(modifier) {
        content()
        if (badge != null && badge.isVisible) {
            Box(badgeModifier.align(Alignment.TopEnd).background(color, CircleShape).padding(horizontal = 4.dp)) {
                Text(badge.text ?: "")
            }
        }
    }
}
