@file:JvmName("EditPrebookingScreenKt")

package app.booking.prebooking

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belronex.passengerapp.R

/**
 * The prebooking's payment authorization sheet for [uiState] (ScreenUpdateLambda's restart): where the authorization
 * stands; while it waits for the passenger or failed, a close ([onDismiss]) and a retry ([onRetry]), and where another
 * payment method is needed, its selection ([onSelect]). The first commit's EditPrebookingScreen.kt, on another state
 * (PrebookingUiState) and its sheets, stays out of the build.
 */
@Composable
fun PrebookingBottomSheet(
    uiState: PrebookingPaymentAuthorizationScreenState,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
    onSelect: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Text(stringResource(R.string.payment_authorization_title))
        Text(stringResource(uiState.bottomSheetState.statusText()))
        when (uiState.bottomSheetState) {
            BottomSheetState.AUTHORIZATION_REQUIRED, BottomSheetState.ERROR_AUTHORIZATION_FAILED_RETRY -> {
                TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_close)) }
                TextButton(onClick = onRetry) { Text(stringResource(R.string.action_retry)) }
            }
            BottomSheetState.ERROR_AUTHORIZATION_FAILED_SELECT_PAYMENT_METHOD -> {
                TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_close)) }
                TextButton(onClick = onSelect) { Text(stringResource(R.string.payment_method_select)) }
            }
            else -> Unit
        }
    }
}
