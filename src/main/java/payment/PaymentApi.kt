/*
 * Declares the Retrofit endpoints for saved payment methods and for booking payment confirmation.
 * Each call suspends and returns the raw Response, so callers must check the status.
 */
package payment

import com.belronex.core.data.model.payment.PaymentMethodRequestBody
import com.belronex.core.data.model.payment.PaymentMethodResponse
import com.belronex.core.data.model.payment.PaymentMethodSetupResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentApi {

    @POST("v1/payment/methods")
    suspend fun addPaymentMethod(
        @Body paymentMethodRequestBody: PaymentMethodRequestBody
    ): Response<PaymentMethodSetupResponse>

    @HTTP(method = "DELETE", path = "v1/payment/methods/{paymentMethodId}", hasBody = true)
    suspend fun deletePaymentMethod(
        @Path("paymentMethodId") paymentMethodId: String,
        @Body paymentMethodRequestBody: PaymentMethodRequestBody
    ): Response<Void>

    /**
     * For example, bookingId "B1" with lang "en" posts to v1/bookings/B1/confirm-payment?lang=en
     * with no body; the Void type means only the status carries information.
     */
    @POST("v1/bookings/{bookingId}/confirm-payment")
    suspend fun confirmPayment(
        @Path("bookingId") bookingId: String,
        @Query("lang") lang: String
    ): Response<Void>

    @GET("v1/payment/methods")
    suspend fun listPaymentMethods(
        @Query("paymentProviderName") paymentProviderName: String
    ): Response<List<PaymentMethodResponse>>
}
