/*
 * Draws the card details screen: a centred loading animation, the payment sheet, and each result
 * dialog whose view state flag is set. The flags come from the view model's StateFlow collected as
 * Compose state. Dismissing a dialog clears only its own flag through update, so the two dialogs
 * are independent. The payment sheet fetches the client secret from the view model and reports its
 * result back there, which is what sets the flags.
 */
package app.screens.carddetails

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.PassengerAppTheme
import app.ui.components.LoadingAnimation
import app.ui.components.TitledDialog
import app.paymentsheet.StripePaymentSheet
import kotlinx.coroutines.flow.update

@Composable
fun CardDetailsScreen(viewModel: CardDetailsViewModel) {
    val viewState by viewModel.viewState.collectAsState()

    PassengerAppTheme {
        // The flags are separate, so a failed attempt that was never dismissed and a later success
        // can leave both dialogs open at once.
        if (viewState.isCardAddedDialogVisible) {
            TitledDialog(
                stringResource(id = R.string.card_added_title),
                false,
                onDismissRequest = {
                    viewModel.viewState.update { state -> state.copy(isCardAddedDialogVisible = false) }
                },
                contentFactory = CardDetailsComposables.cardAddedContent
            )
        }
        if (viewState.isCardAddedFailedVisible) {
            TitledDialog(
                stringResource(id = R.string.card_failed_title),
                false,
                onDismissRequest = {
                    viewModel.viewState.update { state -> state.copy(isCardAddedFailedVisible = false) }
                },
                contentFactory = CardDetailsComposables.CardFailedContent
            )
        }
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            LoadingAnimation()
        }

        // getClientSecret is a suspend reference that yields an empty string when no setup secret
        // is available.
        StripePaymentSheet(
            onPaymentSheetResult = viewModel::onPaymentSheetResult,
            getClientSecret = viewModel::getCurrentClientSecret
        )
    }
}
