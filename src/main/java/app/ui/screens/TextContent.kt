/*
 * Displays a fixed text string as Compose text styled with the app typography's heading3 style.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.TypographyStyles

class TextContent(
    val text: String
) {

    @Composable
    fun content(
    ) {
        Text(
            text = text,
            style = TypographyStyles.passengerAppTypography.heading3
        )
    }
}
