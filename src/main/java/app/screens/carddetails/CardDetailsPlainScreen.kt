package app.screens.carddetails

import androidx.compose.ui.window.Dialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import app.paymentsheet.StripePaymentSheet
import app.ui.components.ErrorMessageContent
import com.belronex.passengerapp.R
import kotlinx.coroutines.flow.update

/**
 * The card-details screen (CardDetailsScreen.kt stays out of the build: its TitledDialog and LoadingAnimation are
 * not in it): the card processor's sheet, then the card-added or card-failed dialog with the first commit's texts
 * (CardDetailsComposables) and its dialog content (ErrorMessageContent).
 */
@Composable
fun CardDetailsScreen(viewModel: CardDetailsViewModel) {
    val viewState by viewModel.viewState.collectAsState()
    if (viewState.isCardAddedDialogVisible) {
        ResultDialog(stringResource(R.string.card_added_title), CardDetailsComposables.cardAddedContent) {
            viewModel.viewState.update { it.copy(isCardAddedDialogVisible = false) }
            viewModel.requestDismiss() // the screen's callback, as the first commit's MappingFunction1 (kind 3) runs it: back to the list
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

/** The first commit's TitledDialog (app/concurrent/ComposeDialogs.java, out): [title], [text] and its Cancel button, in ErrorMessageContent. */
@Composable
private fun ResultDialog(title: String, text: @Composable () -> Unit, onDismiss: () -> Unit) =
    Dialog(onDismissRequest = onDismiss) { ErrorMessageContent(false, { onDismiss() }, title, text)() }
