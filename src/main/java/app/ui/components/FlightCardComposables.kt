/*
 * Provides two icon slot lambdas that take a caller modifier, and two previews that feed the same
 * sample FlightCellModel to AddressFields and, with a no-op onClick added, to AddressCard.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import app.R
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.ui.flight.FlightCellModel

/**
 * Padding comes before size, so the drawable is drawn at iconSize and the horizontal padding adds
 * to its width on both sides. Color.Unspecified leaves the drawable's own colors untinted.
 */
val iconContent: @Composable (Modifier) -> Unit = { modifier ->
    Icon(
        painter = painterResource(id = R.drawable.ic_v2_flight),
        contentDescription = "",
        modifier = modifier
            .padding(horizontal = Dimens.iconHorizontalPadding)
            .size(Dimens.iconSize),
        tint = Color.Unspecified,
    )
}

/**
 * Unlike iconContent, this tints with the theme's titleIconTint and pads on all sides by
 * Dimens.iconPadding.
 */
val titleContent: @Composable (Modifier) -> Unit = { modifier ->
    Icon(
        painter = painterResource(id = R.drawable.ic_flight),
        contentDescription = null,
        modifier = modifier.padding(Dimens.iconPadding),
        tint = PassengerAppTheme.colors.titleIconTint,
    )
}

@Preview
@Composable
internal fun FlightCardPreview() {
    AddressFields(
        cellModel = FlightCellModel(
            title = "British Airways - BA1326",
            subtitle = "Arrival 13:00",
            hint = "Terminal 1"
        )
    )
}

@Preview
@Composable
internal fun FlightCardPreviewWithAction() {
    val action: () -> Unit = { }
    AddressCard(
        cellModel = FlightCellModel(
            title = "British Airways - BA1326",
            subtitle = "Arrival 13:00",
            hint = "Terminal 1",
            onClick = action,
        )
    )
}
