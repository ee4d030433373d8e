package app.booking.prebooking

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belronex.passengerapp.R

/**
 * The prebooking's payment authorization: where it stands, and a retry when the card was declined. The first commit's
 * EditPrebookingScreen (on another state, PrebookingUiState, and its sheets) stays out of the build.
 */
@Composable
fun PrebookingPaymentAuthorizationContent(viewModel: PrebookingPaymentAuthorizationViewModel) {
    val state by viewModel.uiState.collectAsState()
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Text(stringResource(R.string.payment_authorization_title))
        Text(stringResource(state.bottomSheetState.statusText()))
        if (state.bottomSheetState == BottomSheetState.ERROR_AUTHORIZATION_FAILED_RETRY) {
            Text(stringResource(R.string.action_retry), Modifier.fillMaxWidth().clickable { viewModel.authorizePayment() }.padding(vertical = 12.dp))
        }
    }
}

/** The text saying where the prebooking's payment authorization stands, for the sheet's [BottomSheetState]. */
internal fun BottomSheetState.statusText(): Int = when (this) {
    BottomSheetState.SUCCESS -> R.string.prebooking_payment_authorized
    BottomSheetState.ERROR_AUTHORIZATION_FAILED_RETRY, BottomSheetState.ERROR_AUTHORIZATION_FAILED_SELECT_PAYMENT_METHOD ->
        R.string.prebooking_payment_authorization_failed
    BottomSheetState.CHANGING_PAYMENT_METHOD_FAILED -> R.string.prebooking_payment_method_change_failed
    else -> R.string.payment_authorization_in_progress
}
