/*
 * Draws a stacked label: a large heading from a string resource, a small gap, then an optional
 * secondary line in the secondary colour.
 */
package app.ui.booking

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import theme.Dimensions
import app.theme.PassengerAppTheme

@Composable
fun BookingNoteText(
    @StringRes textRes: Int,
    @StringRes optionalTextRes: Int? = null,
) = Column {
    // heading6 is reused with its font size raised to 34sp.
    Text(
        text = stringResource(id = textRes),
        color = PassengerAppTheme.colors.onSurface,
        style = PassengerAppTheme.typography.heading6.copy(fontSize = 34.sp),
    )
    Spacer(
        modifier = Modifier.height(Dimensions.xxSmall),
    )
    // With the default null id, only the heading and the gap are drawn.
    if (optionalTextRes != null) {
        Text(
            text = stringResource(id = optionalTextRes),
            color = PassengerAppTheme.colors.secondary,
            style = PassengerAppTheme.typography.body2,
        )
    }
}
