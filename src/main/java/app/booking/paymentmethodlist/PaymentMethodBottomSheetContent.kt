/*
 * Shows the add-card dialog inside a bottom sheet. It passes the add-card fields of the view
 * model's state to CardDialog and routes the dialog's callbacks back to the view model.
 */
package app.booking.paymentmethodlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.screen.CardDialog
import app.ui.bottomsheet.BottomSheetDialogScope

/**
 * Composable content shown inside the bottom sheet dialog.
 */
@Composable
internal fun BottomSheetDialogScope.PaymentMethodBottomSheetContent(
    viewModel: PaymentMethodListBaseViewModel,
    state: State<PaymentMethodsListViewState>
) {
    // Reading state.value here makes this content recompose whenever the view state changes. The
    // Modifier and the three booleans are positional arguments whose meaning is set by CardDialog.
    CardDialog(
        Modifier,
        false,
        true,
        false,
        { viewModel.onSetDefault() },
        { cardNumber: String -> viewModel.onCardNumberChanged(cardNumber) },
        state.value.likumaAddCardModel.cardNumber,
        state.value.likumaAddCardModel.errorMessage,
        state.value.likumaAddCardModel.isSaveButtonEnabled,
        state.value.likumaAddCardModel.isSavingCard,
        { viewModel.onAddCreditCardClick() },
    )
}
