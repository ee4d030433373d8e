package payment

import android.app.Activity
import android.content.Intent
import app.result2.Outcome
import errors.ApiError

/**
 * The payment requests' way to the API server (ConfirmPaymentRequestLambda): its client for [PaymentApi]; for
 * ConfirmPaymentUseCaseImpl it is also the payment store that reads the card processor's result.
 */
class PaymentNetworkDataSource(val apiClient: PaymentApiClient) {
    /** The card processor's screen closed: paid when it answered OK. */
    fun handleStripeResult(resultCode: Int, data: Intent?): Outcome =
        if (resultCode == Activity.RESULT_OK) Outcome.EmptyOutcome else Outcome.ErrorOutcome(ApiError("Payment not confirmed"))
}

/** The API server's payment endpoints, as the payment requests reach them. */
class PaymentApiClient(val paymentApi: PaymentApi)
