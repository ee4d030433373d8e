/*
 * Builds a bottom-anchored panel as a composable lambda to run inside a BoxWithConstraints: a
 * full-width box with rounded top corners, aligned to the bottom centre and pushed down by an
 * offset that tracks a State. Inside, an optional small pill-shaped bar and a gap sit above a row
 * that holds the caller's content.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.theme.Dimens

/**
 * Not itself composable; the returned lambda runs with a BoxWithConstraintsScope receiver, which
 * is what makes align available and means widthFraction.value is read during composition, so each
 * change to that state recomposes the box and moves it.
 */
fun FractionBoxContent(
    widthFraction: State<Float>,
    showDivider: Boolean,
    content: @Composable () -> Unit
): @Composable BoxWithConstraintsScope.() -> Unit = {
    Box(
        Modifier
            // Shifts the box down by the state's fraction of the available height
            .offset(y = widthFraction.value * g())
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
            .background(color = MaterialTheme.colors.b(), shape = RectangleShape)
            .padding(Dimens.dimen58)
            .align(Alignment.BottomCenter)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // When showDivider is false, neither the 32 by 4 dp bar nor the Dimens.dimen61 gap
            // beneath it is emitted, so the content row starts right at the padded top edge.
            if (showDivider) {
                Spacer(
                    modifier = Modifier
                        .width(32.dp)
                        .height(4.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(color = Color.e, shape = RectangleShape)
                )

                Spacer(
                    modifier = Modifier
                        .height(Dimens.dimen61)
                )
            }

            // Content goes into a full-width Row, so several children emitted by the caller are
            // laid out side by side rather than stacked.
            Row(modifier = Modifier.fillMaxWidth()) {
                content()
            }
        }
    }
}
