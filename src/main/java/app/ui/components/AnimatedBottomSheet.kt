/*
 * Animates a rounded white panel in and out at the bottom of a box, with an optional dim layer
 * behind it.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A sheet that slides up over the bottom of [modifier]'s area while [visible] and slides away when it turns
 * false; [showScrim] dims what is behind it.
 */
@Composable
fun AnimatedBottomSheet(
    modifier: Modifier,
    visible: Boolean,
    showScrim: Boolean,
    content: @Composable () -> Unit,
) {
    // The scrim is drawn only while visible is true, so it disappears at once when hidden instead
    // of fading along with the slide.
    Box(modifier.then(if (visible && showScrim) Modifier.background(Color.Black.copy(alpha = 0.4f)) else Modifier)) {
        // Both slide offsets are the sheet's full height, so it enters from just below the bottom
        // edge and leaves to the same place.
        AnimatedVisibility(
            visible,
            Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically { it },
            exit = slideOutVertically { it },
        ) {
            // Only the top corners are rounded, and the 16dp vertical padding sits inside the
            // white background.
            Column(
                Modifier.fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .padding(vertical = 16.dp)
            ) {
                content()
            }
        }
    }
}
