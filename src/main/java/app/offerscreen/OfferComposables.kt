/*
 * Holds a composable that shows the unknown-error string resource as text in the heading3
 * typography style.
 */
package app.offerscreen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.TypographyStyles

object OfferComposables {

    val textComposable: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.android__error__unknown),
            style = TypographyStyles.typography.heading3
        )
    }
}
