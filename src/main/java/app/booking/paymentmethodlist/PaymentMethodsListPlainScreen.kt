package app.booking.paymentmethodlist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belronex.passengerapp.R

/**
 * The booking sheet's payment-method list (OfferPaymentMethodListBottomSheetFragment): the title and every entry
 * in a plain Column. Stand-in for PaymentMethodsListScreen (PaymentMethodsListScreenKt.kt) in the sheet only: in the
 * bottom-sheet dialog under Robolectric its LazyColumn is not measured again once the list arrives (it stays 0x0,
 * BookingPaymentMethodSheetTest sees no method); the menu's list (UserPaymentMethodListFragment) shows the real screen.
 * It scrolls, as that LazyColumn does: the last of many cards is reached.
 */
@Composable
internal fun PaymentMethodsListPlainScreen(viewModel: PaymentMethodListBaseViewModel) {
    val state by viewModel.uiState.collectAsState()
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.select_card))
        state.paymentMethodList.filterIsInstance<PaymentMethodListItem>().forEachIndexed { index, item ->
            PaymentMethodListRow(Modifier, item, false, index, null)
        }
    }
    // The add-Likuma-card sheet, as PaymentMethodsListScreen shows it (Add a Likuma card opens it).
    if (state.likumaAddCardModel.isLikumaAddCardDialogShow) app.ui.bottomsheet.BottomSheet(selectedItemFunc(viewModel), false) {
        PaymentMethodBottomSheetContent(viewModel, androidx.compose.runtime.rememberUpdatedState(state))
    }
}
