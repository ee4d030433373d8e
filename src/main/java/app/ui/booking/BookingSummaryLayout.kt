/*
 * Builds a full-height padded column on the given background, falling back to the MaterialTheme
 * surface colour, with a small top gap above a details area. The details area stacks the caller's
 * top content, a divider-coloured spacer that absorbs the spare height, and then the bottom
 * content, so the bottom content sits at the foot of the area.
 */
package app.ui.booking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.Dimensions
import app.theme.PassengerAppTheme
import ui.modifier.separatorModifier

private const val IMAGE_WIDTH = 0.8f

@Composable
fun BookingSummary(
    backgroundColour: Color? = null,
    topContent: @Composable ColumnScope.() -> Unit,
    bottomContent: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxHeight(fraction = 1f)
            .background(
                color = backgroundColour
                    ?: MaterialTheme.colors.surface,
            )
            .padding(Dimensions.medium),
    ) {
        // Weights 0.1 and 0.8 total 0.9, so the gap takes about 11% of the free height and the
        // details area about 89%.
        Spacer(modifier = Modifier.weight(0.1f))
        BookingDetails(
            modifier = Modifier.weight(IMAGE_WIDTH),
            topContent = topContent,
            bottomContent = bottomContent,
        )
    }
}

@Composable
private fun BookingDetails(
    modifier: Modifier = Modifier,
    topContent: @Composable ColumnScope.() -> Unit,
    bottomContent: @Composable ColumnScope.() -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier.fillMaxSize(),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxWidth(fraction = 1f),
        ) {
            topContent()
        }
        // With weight 1 it is the only weighted child here, so it fills whatever height the top
        // and bottom content leave.
        Spacer(
            modifier = separatorModifier(
                PassengerAppTheme.colors.divider,
                Modifier
                    .fillMaxWidth(fraction = 1f)
                    .weight(weight = 1f),
            ),
        )
        bottomContent()
    }
}
