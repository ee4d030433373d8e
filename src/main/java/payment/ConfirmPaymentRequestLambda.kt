/*
 * Wraps one booking confirmation as a callable: invoking it posts confirm-payment for the stored
 * booking ID and language.
 */
package payment

import retrofit2.Response

class ConfirmPaymentRequestLambda(
    val dataSource: PaymentNetworkDataSource,
    val bookingId: String,
    val lang: String
) {
    suspend operator fun invoke(): Response<Void> {
        return dataSource.apiClient.paymentApi.confirmPayment(bookingId, lang)
    }
}
