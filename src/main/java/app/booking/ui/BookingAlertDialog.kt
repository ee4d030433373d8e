/*
 * Wraps the booking alert body in a full-width Surface clipped so that only its top two corners
 * are rounded, each by 20 dp.
 */
package app.booking.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun BookingAlertDialog(
    title: String,
    message: String,
    onCancelBookingClick: () -> Unit,
    onSelectPaymentMethodClick: () -> Unit
) {
    // Argument order matters here: BookingMessageContent takes the primary callback third, so the
    // payment method action drives the primary button and cancel drives the secondary one.
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .fillMaxWidth(),
        content = {
            BookingMessageContent(title, message, onSelectPaymentMethodClick, onCancelBookingClick)
        }
    )
}
