package app.paymentsheet

import com.stripe.android.paymentsheet.PaymentSheetResultCallback
import com.stripe.android.paymentsheet.PaymentSheetResult

// Equality follows the wrapped lambda so a new wrapper around the same lambda keeps remembered state
internal class PaymentSheetResultListener(
    private val onResult: (PaymentSheetResult) -> Unit,
) : PaymentSheetResultCallback {
    override fun onPaymentSheetResult(result: PaymentSheetResult) {
        onResult.invoke(result)
    }

    override fun equals(other: Any?): Boolean =
        other is PaymentSheetResultListener && onResult == other.onResult

    override fun hashCode(): Int = onResult.hashCode()
}
