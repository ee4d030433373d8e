/*
 * Wraps the generated payment service so each call returns a Result or an Outcome instead of a
 * network result. Every call goes through service.call. Any NetworkResult.Failure becomes an
 * ApiError through ThrowableMapper. Successes are unwrapped differently for each endpoint.
 */
package app.paymentapi

import app.network.NetworkResult
import app.result2.Outcome
import app.result2.Result
import booking.mapper.ThrowableMapper
import com.belronex.core.data.model.payment.PaymentMethodRequestBody
import com.belronex.core.data.model.payment.PaymentMethodResponse
import com.belronex.core.data.model.payment.PaymentMethodSetupResponse
import errors.ApiError
import network.NetworkClient

/** The payment endpoints of the API server ([payment.PaymentApi]), answering in results. */
class PaymentApi(private val service: NetworkClient<payment.PaymentApi>) {

    /**
     * A null body becomes an empty list, so a success without a body reads as no saved methods.
     */
    suspend fun listPaymentMethods(paymentProviderName: String): Result<List<PaymentMethodResponse>> =
        when (val response = service.call { service.api.listPaymentMethods(paymentProviderName) }) {
            is NetworkResult.Success -> Result.Success(response.body.orEmpty())
            is NetworkResult.Failure -> Result.Error(ThrowableMapper.toApiError(response.error))
        }

    /**
     * Only success or failure is kept; any response body is dropped.
     */
    suspend fun deletePaymentMethod(paymentMethodId: String, body: PaymentMethodRequestBody): Outcome =
        when (val response = service.call { service.api.deletePaymentMethod(paymentMethodId, body) }) {
            is NetworkResult.Success -> Outcome.EmptyOutcome
            is NetworkResult.Failure -> Outcome.ErrorOutcome(ThrowableMapper.toApiError(response.error))
        }

    /**
     * This calls addPaymentMethod. Unlike the listing, a null body here is turned into an error
     * instead of a default.
     */
    suspend fun setupSecret(body: PaymentMethodRequestBody): Result<PaymentMethodSetupResponse> =
        when (val response = service.call { service.api.addPaymentMethod(body) }) {
            is NetworkResult.Success -> response.body?.let { Result.Success(it) }
                ?: Result.Error(ApiError("network response error - invalid null response body"))
            is NetworkResult.Failure -> Result.Error(ThrowableMapper.toApiError(response.error))
        }
}
