/*
 * Previews only the loading state of the booking options sheet. It repeats the Surface shape and
 * the LoadingIndicator padding from the loading branch of BookingOptionsDialog instead of calling
 * that composable, so the two must be kept in step by hand.
 */
package app.booking.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.components.LoadingIndicator

@Preview
@Composable
fun BookingOptionsPreview() {
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .fillMaxWidth(),
        content = {
            LoadingIndicator(
                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.auth_input_width))
            )
        }
    )
}
