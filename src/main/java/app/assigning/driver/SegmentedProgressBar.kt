package app.assigning.driver

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.PassengerAppTheme

/**
 * The assigning-driver wait's progress (ComposableActionInts): [segmentCount] segments, those before
 * [activeSegment] full and the active one filling, animated as [activeSegment] moves on.
 */
@Composable
fun SegmentedProgressBar(modifier: Modifier, segmentCount: Int, activeSegment: Int) {
    val progress by animateFloatAsState(
        if (segmentCount > 0) ((activeSegment + 1).coerceIn(0, segmentCount)).toFloat() / segmentCount else 0f,
        label = "segmentedProgress"
    )
    AnimatedProgressBar(modifier, progress, segmentCount)
}

/** [segmentCount] segments side by side, filled in turn up to [progress] (0 to 1 over the whole bar) (ComposableActionFloat). */
@Composable
fun AnimatedProgressBar(modifier: Modifier, progress: Float, segmentCount: Int) {
    Row(modifier.fillMaxWidth().height(4.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        for (segment in 0 until segmentCount) {
            val filled = (progress * segmentCount - segment).coerceIn(0f, 1f)
            Box(
                Modifier.weight(1f).fillMaxHeight().clip(RoundedCornerShape(2.dp))
                    .background(PassengerAppTheme.colors.inactive)
            ) {
                Box(Modifier.fillMaxWidth(filled).fillMaxHeight().background(PassengerAppTheme.colors.primary))
            }
        }
    }
}
