package app.screens.carddetails

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import app.paymentsheet.StripePaymentSheet
import com.belronex.passengerapp.R
import kotlinx.coroutines.flow.update

/**
 * The card-details screen (CardDetailsScreen.kt stays out of the build: its TitledDialog and LoadingAnimation are
 * not in it): the card processor's sheet, then the card-added or card-failed dialog with the first commit's texts
 * (CardDetailsComposables).
 */
@Composable
fun CardDetailsScreen(viewModel: CardDetailsViewModel) {
    val viewState by viewModel.viewState.collectAsState()
    if (viewState.isCardAddedDialogVisible) {
        ResultDialog(stringResource(R.string.card_added_title), CardDetailsComposables.cardAddedContent) {
            viewModel.viewState.update { it.copy(isCardAddedDialogVisible = false) }
        }
    }
    if (viewState.isCardAddedFailedVisible) {
        ResultDialog(stringResource(R.string.card_failed_title), CardDetailsComposables.CardFailedContent) {
            viewModel.viewState.update { it.copy(isCardAddedFailedVisible = false) }
        }
    }
    StripePaymentSheet(
        onPaymentSheetResult = viewModel::onPaymentSheetResult,
        currentClientSecret = viewModel::getCurrentClientSecret,
    )
}

@Composable
private fun ResultDialog(title: String, text: @Composable () -> Unit, onDismiss: () -> Unit) = AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = { TextButton(onDismiss) { Text("OK") } },
    title = { Text(title) },
    text = text, // the first commit's texts (CardDetailsComposables)
)
