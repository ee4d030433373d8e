/*
 * Holds the body content for the card-added and card-failed dialogs, which CardDetailsScreen
 * passes as contentFactory; only the failure text sets a colour.
 */
package app.screens.carddetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.TextCompose
import app.ui.theme.ColorSchemeLocal

object CardDetailsComposables {

    val cardAddedContent: @Composable () -> Unit = {
        TextCompose(text = stringResource(R.string.card_added_content))
    }

    val CardFailedContent: @Composable () -> Unit = {
        TextCompose(
            text = stringResource(R.string.card_failed_content),
            color = ColorSchemeLocal.current.textPrimary
        )
    }
}
