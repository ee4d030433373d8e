/*
 * Previews PreviewPaymentCard inside the same full-width Surface, rounded by 20 dp at the top,
 * that the booking dialogs use. The JvmName annotation compiles the top-level function into a JVM
 * class named BookingAlertPreview instead of the default BookingAlertPreviewKt.
 */
@file:JvmName("BookingAlertPreview")

package app.booking.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.paymentui.PreviewPaymentCard

@Preview
@Composable
fun BookingAlertPreview() {
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .fillMaxWidth(),
        content = {
            PreviewPaymentCard()
        }
    )
}
