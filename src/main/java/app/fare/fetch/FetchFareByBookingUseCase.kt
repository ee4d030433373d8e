/*
 * Turns booking details into a fare request, fetches the fare from the repository and returns it
 * only if the validator accepts it. The injected mapper builds the request body, and the payment
 * method and token come from the booking. Each failure becomes an Error with a fixed ApiError
 * message, so the repository's own error detail is not passed on.
 */
package app.fare.fetch

import validation.FareValidator
import datasource.FareRepository
import cards.CardRules
import codes.toCode
import errors.ApiError
import com.belronex.core.data.model.fare.FetchFareRequestBody
import bookings.BookingDetails
import tokens.parseRequestToken
import fares.Fare
import payment.toPaymentMethod
import results.Result
import results.Result.Error
import results.Result.Success

/** Fetch fare according to booking details. */
class FetchFareByBookingUseCase(
    private val repository: FareRepository,
    private val validator: FareValidator,
    private val mapper: (BookingDetails) -> FetchFareRequestBody?,
) {

    suspend fun fetchFare(data: BookingDetails): Result<Fare> {
        // When the mapper returns null, the method stops here and makes no repository call.
        val body = mapper(data) ?: return Error(ApiError("Unable to map input data to a valid request body"))

        val fareRequestPaymentMethod = data.location?.let(CardRules::fareRequestPaymentMethod)
        // The booking's own payment method is used first. Only when that maps to null does it fall
        // back to a code derived from the location.
        val paymentMethod = data.paymentMethod.toPaymentMethod()
            ?: data.location?.toCode().toPaymentMethod()
        val modelToken = data.paymentInfo?.token

        val fareResult = repository.fetchFare(body, fareRequestPaymentMethod, paymentMethod, modelToken?.parseRequestToken())
        return if (fareResult is Success) {
            val fare = fareResult.data
            if (validator.isValid(fare)) {
                Success(fare)
            } else {
                Error(ApiError("Fare is invalid."))
            }
        } else {
            Error(ApiError("Problem fetching fare estimation"))
        }
    }
}
