@file:JvmName("StripePaymentSheetKt")

package app.paymentsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.PaymentSheetResultCallback

/**
 * Presents the card processor's sheet for a new card's setup secret, once, and hands on its result
 * (StripePaymentSheet.kt stays out of the build: it builds Stripe's sheet through obfuscated SDK internals;
 * the processor is a stand-in, com.stripe.android.paymentsheet.PaymentSheet).
 */
@Composable
fun StripePaymentSheet(
    onPaymentSheetResult: (PaymentSheetResult) -> Unit,
    currentClientSecret: suspend () -> String,
) {
    val listener: PaymentSheetResultCallback = PaymentSheetResultListener(onPaymentSheetResult)
    val onResult = rememberUpdatedState(listener::onPaymentSheetResult)
    val paymentSheet = remember { PaymentSheet { onResult.value(it) } }
    LaunchedEffect(Unit) {
        paymentSheet.presentWithSetupIntent(currentClientSecret())
    }
}
