/*
 * Draws one selectable trip-type card in Compose from a RenviDorTypeItemModel. The flags choose
 * the colours: the border takes the accent only when the item is both selected and enabled, the
 * text dims when it is disabled, and a selected card gets a faint accent fill and a check icon.
 * The card is clickable only when enabled, and a tap reports the model's decisionId to onSelected.
 * Holding no state, it changes only when the caller recomposes it with a new model.
 */
package app.renvidor

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.BoldTypography
import app.theme.Spacings
import app.theme.quaternaryColor
import com.belronex.passengerapp.R

@Composable
fun render(
    modifier: Modifier,
    model: RenviDorTypeItemModel,
    onSelected: (tripTypeCode: String) -> Unit
) {
    with(model)
    {
        // Selected and enabled gives the accent. Selected but disabled, or unselected, falls back
        // to the theme outline.
        val borderColor = if (isSelected && isEnabled) {
            quaternaryColor()
        } else {
            with(AppTheme.colors) {
                outline
            }
        }

        // Depends only on isEnabled, so a selected item that is disabled still shows dimmed text.
        val textColor = if (isEnabled) {
            MaterialTheme.colorScheme.onSurface
        } else {
            with(AppTheme.colors) {
                disabledText
            }
        }

        // Modifier order matters. Clip comes before clickable so the ripple stays inside the
        // rounded shape, and padding comes last so it insets the content inside the border and
        // background.
        Box(
            modifier = modifier
                .testTag("renviDorTypeItem$tripTypeCode")
                .clip(RoundedCornerShape(Spacings.large))
                .clickable(enabled = isEnabled) {
                    // The callback receives decisionId, not tripTypeCode.
                    onSelected(decisionId)
                }
                .border(
                    width = 2.dp,
                    color = borderColor,
                    shape = RoundedCornerShape(Spacings.large)
                )
                .background(
                    color = if (isSelected) {
                        quaternaryColor()
                            .copy(alpha = 0.1f)
                    } else {
                        Color.Transparent
                    }
                )
                .padding(Spacings.xxlarge)
        ) {
            // SpaceBetween pushes the text column to the left and the check icon to the right.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {

                    Text(
                        modifier = Modifier
                            .testTag("tripName"),
                        text = tripTypeDisplay,
                        color = textColor,
                        style = BoldTypography.body
                    )

                    // An empty Spacer padded on all sides is twice Spacings.xlarge tall, which
                    // sets the gap between name and count.
                    Spacer(modifier = Modifier.padding(Spacings.xlarge))

                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label ends with ": " and is followed by the count in bold.
                        Text(
                            modifier = Modifier
                                .testTag("remainingTrips"),
                            text = "${stringResource(id = R.string.likuma_trip_remaining)}: ",
                            color = textColor,
                            style = AppTheme.typography.subhead
                        )

                        // Shares the "remainingTrips" tag with the label, so a lookup by that tag
                        // matches both nodes.
                        Text(
                            modifier = Modifier
                                .testTag("remainingTrips"),
                            text = "$remainingTripCount",
                            color = textColor,
                            style = BoldTypography.subhead
                        )
                    }
                }

                // Shown whenever the item is selected, even when disabled. Its null
                // contentDescription keeps it from being announced.
                if (isSelected) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_check_selected),
                        contentDescription = null,
                        tint = quaternaryColor()
                    )
                }
            }
        }
    }
}
