/*
 * Builds a composable lambda that draws a status card on the card background colour, aligned
 * bottom centre. It passes a title, a highlighted message, BookingInfoSingletons.titleLambda as
 * the content and BookingInfoSingletons.bodyLambda (a rotating loader) as the bottom content.
 */
package app.paymentui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.components.showStatusCard
import app.text.HighlightedText
import app.theme.AppTheme

internal fun AuthCardContent(fullWidth: Boolean): @Composable () -> Unit = {
    val modifier = Modifier
    val cardModifier =
        modifier.background(AppTheme.colors.cardBackground, RectangleShape)
            .then(if (fullWidth) modifier.fillMaxWidth() else modifier)
    Box(cardModifier, contentAlignment = Alignment.BottomCenter) {
        showStatusCard(
            stringResource(2131952524),
            HighlightedText(stringResource(2131952513), null, 2, stringResource(2131952514)),
            content = BookingInfoSingletons.titleLambda,
            bottomContent = BookingInfoSingletons.bodyLambda
        )
    }
}
