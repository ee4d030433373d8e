@file:JvmMultifileClass
@file:JvmName("PaymentScreens")

package pairing.finalization

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import theme.AppTheme

// The payment screen's small parts that the restart lambdas call through the PaymentScreens facade
// (ComposeDialogContent, ComposeBookingHeader).

/** A logo loaded from its url, fitted into the modifier's bounds. */
@Composable
fun LogoImage(modifier: Modifier, logoUrl: String) {
    AsyncImage(
        model = logoUrl,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Fit
    )
}

/** A totals line: title and subtitle on the left, the value and its caption on the right. */
@Composable
fun TotalsRow(modifier: Modifier, title: String, subtitle: String, value: String, caption: String) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Column {
            Text(text = title, color = AppTheme.colors.text, style = AppTheme.typography.bold.label)
            Text(text = subtitle, color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(text = value, color = AppTheme.colors.text, style = AppTheme.typography.bold.label)
            Text(text = caption, color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
        }
    }
}
