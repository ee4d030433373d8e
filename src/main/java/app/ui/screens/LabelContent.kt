/*
 * Displays a fixed label string as Compose text styled with the app typography's bodyText style.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.TypographyStyles

class LabelContent(
    val label: String
) {

    @Composable
    fun content(
    ) {
        Text(
            text = label,
            style = TypographyStyles.passengerAppTypography.bodyText
        )
    }
}
