package app.booking.prebooking

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** The API server's payment intent of a prebooking paid by card: its client secret, to authorize with the card processor. */
interface PrebookingPaymentApi {
    @GET("v1/bookings/{id}/payment-intent")
    suspend fun getPaymentIntent(@Path("id") bookingId: String): Response<PaymentIntent>
}

data class PaymentIntent(val paymentSecret: String?)
