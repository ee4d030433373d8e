/*
 * Wraps the app's payment operations: confirming payment intents, deleting stored payment methods,
 * getting a setup secret and building the list of payment methods. Server calls go through
 * paymentApi and return Result or Outcome. Most failures are logged and replaced by an ApiError
 * with a short fixed message, so callers do not see the server's detail. The customer id from
 * walletService is the key that fetchPaymentMethods, getSetupSecret and getPaymentProviderName
 * share, and each of them stops with an error or null when it is missing. getAllPaymentMethods
 * puts the server-listed methods first, then the cash entry, then the providerApi methods.
 */
package app.payment

import android.content.Intent
import app.currency.CurrencyRepository
import app.error.ApiError
import app.logging.AppLogger
import app.paymentapi.CardContent
import payment.ConfirmPaymentIntent
import payment.GooglePaymentRepository
import app.paymentapi.PaymentApi
import app.paymentapi.PaymentResultCallback
import app.paymentmethods.ApplePayMethod
import app.paymentmethods.BusinessInvoiceMethod
import app.paymentmethods.CashPaymentMethod
import app.paymentmethods.GooglePayMethod
import app.paymentmethods.LikumaMethod
import app.paymentmethods.PaymentMethod
import app.paymentstate.PaymentResultBlock
import app.result2.Outcome
import app.result2.Result
import booking.mapper.toBusinessInvoiceName
import booking.mapper.toDomainCard
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.payment.PaymentMethodRequestBody
import com.belronex.core.data.model.payment.toDomainPaymentAccountType
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

/**
 * host supplies the current session, the shared payment state and the context used for logging.
 */
internal class PaymentRepository(
    private val walletService: CurrencyRepository,
    private val paymentApi: PaymentApi,
    private val providerApi: GooglePaymentRepository,
    private val host: CardContent
) {

    /**
     * Confirms synchronously through ConfirmPaymentIntent, using the session that host currently
     * holds. It returns EmptyOutcome on success or an ErrorOutcome with a generic message.
     */
    fun confirmPayment(paymentMethodId: String?, clientSecret: String?): Outcome {
        val activity = host.sessionProvider.currentSession()
        var outcome: Outcome = activity?.let {
            val confirmPaymentIntent = ConfirmPaymentIntent(host, it)
            // A null id or secret yields null here, so it falls into the same error branch as a
            // missing session.
            if (paymentMethodId != null && clientSecret != null) confirmPaymentIntent.invoke(paymentMethodId, clientSecret) else null
        } ?: run {
            val message = "Failed to confirm payment with missing activity context or payment method id"
            AppLogger.errorOptional(host, message)
            Outcome.ErrorOutcome(ApiError(message))
        }
        // The detailed error is only logged. Callers always get the fixed "Failed to confirm
        // payment" message, even when the error came from the missing-session branch above.
        when (outcome) {
            is Outcome.ErrorOutcome -> {
                AppLogger.errorOptional(this, "Failed to confirm payment intent: ${outcome.error}")
                outcome = Outcome.ErrorOutcome(ApiError("Failed to confirm payment"))
            }
            Outcome.EmptyOutcome -> AppLogger.debug(this, "Confirm payment intent success")
        }
        return outcome
    }

    /**
     * Suspending variant that calls the API directly. Success maps to EmptyOutcome and its data is
     * dropped, while a Result.Error keeps the server error unchanged.
     */
    suspend fun confirmPaymentIntent(
        paymentMethodId: String,
        clientSecret: String
    ): Outcome {
        return when(val result = paymentApi.confirmPaymentIntent(paymentMethodId, clientSecret)) {
            is Result.Success -> Outcome.EmptyOutcome
            is Result.Error -> Outcome.ErrorOutcome(result.error)
        }
    }

    /**
     * Works through the repository passed in, not through this instance. For a DomainCard,
     * getPaymentProviderName resolves to the customer id, so that id is what goes into the request
     * body.
     */
    suspend fun deleteCard(repository: PaymentRepository, card: DomainCard): Outcome {
        return when (val providerName = repository.getPaymentProviderName(card)) {
            is Result.Error -> {
                Outcome.ErrorOutcome(ApiError("Missing payment provider name"))
            }
            is Result.Success -> {
                val requestBody = PaymentMethodRequestBody(providerName.data)
                // The card id selects the method to delete, and the body carries the provider
                // name.
                val outcome = repository.paymentApi.deletePaymentMethod(card.id, requestBody)
                when (outcome) {
                    Outcome.EmptyOutcome -> outcome
                    is Outcome.ErrorOutcome -> {
                        AppLogger.warningOptional(repository,
                            "Failed to delete payment method: ${outcome.error}")
                        // The server error reaches only the warning log, and the caller gets the
                        // fixed message.
                        Outcome.ErrorOutcome(ApiError("Failed to delete payment method"))
                    }
                }
            }
        }
    }

    /**
     * Deletes a Likuma card.
     */
    suspend fun deletePaymentMethod(card: LikumaMethod): Outcome {
        // Both the id and the provider name must be non-blank. For example, an id of "" returns
        // this error without any network call.
        return if (card.id.isBlank() || card.provider?.name.isNullOrBlank()) {
            Outcome.ErrorOutcome(ApiError("Missing payment method id or payment provider name."))
        } else {
            // The !! cannot throw because isNullOrBlank above is true for a null provider. The
            // body uses the provider's toString, not its name.
            val request = PaymentMethodRequestBody(card.provider!!.toString())
            val outcome = paymentApi.deletePaymentMethod(card.id, request)
            when (outcome) {
                Outcome.EmptyOutcome -> outcome
                is Outcome.ErrorOutcome -> {
                    AppLogger.warningOptional(this,
                        "Failed to delete payment method: ${outcome.error}")
                    Outcome.ErrorOutcome(ApiError("Failed to delete payment method"))
                }
            }
        }
    }

    /**
     * Builds the local list with the cash entry first, when the wallet allows cash, and then the
     * provider's methods.
     */
    suspend fun listPaymentMethods(): List<Any> {
        val data = mutableListOf<Any>()
        val result = providerApi.getPaymentMethods()
        // A provider failure counts as no cards, so the result can hold only the cash entry or be
        // empty.
        val cards = when (result) {
            is Result.Success -> result.data
            is Result.Error -> emptyList()
        }
        if (walletService.hasCashPayment()) {
            data.add(CashPaymentMethod(0))
        }
        data.addAll(cards)
        return data
    }

    /**
     * Returns null both when the customer id is missing and when the request fails, so callers
     * cannot tell these cases apart.
     */
    suspend fun getSetupSecret(): String? {
        val customerId = getCustomerId() ?: return null
        val payload = PaymentMethodRequestBody(customerId)
        return when (val result = paymentApi.setupSecret(payload)) {
            is Result.Success -> result.data.secret
            is Result.Error -> null
        }
    }

    /**
     * An error while fetching the server list fails the whole result, and the local list is then
     * never read. On success the server entries come first and the local entries follow.
     */
    suspend fun getAllPaymentMethods(): Result<List<Any>> {
        return when (val fetchResult = fetchPaymentMethods()) {
            is Result.Error -> Result.Error(fetchResult.error)
            is Result.Success -> {
                val fetchedCards = fetchResult.data
                val localCards = listPaymentMethods()
                val data = fetchedCards + localCards
                Result.Success(data)
            }
        }
    }

    /**
     * Any error from walletService becomes null, which the callers treat as "no customer".
     */
    suspend fun getCustomerId(): String? =
        when (val result = walletService.customerId()) {
            is Result.Success -> result.data
            is Result.Error -> null
        }

    /**
     * Only DomainCard and GooglePayMethod are accepted. The returned value is the customer id, and
     * a blank id counts as unavailable.
     */
    suspend fun getPaymentProviderName(method: PaymentMethod): Result<String> {
        return if (method !is DomainCard && method !is GooglePayMethod) {
            Result.Error(ApiError("Payment provider name unavailable for provided payment method."))
        } else {
            val paymentProviderName = getCustomerId()
            if (paymentProviderName.isNullOrBlank())
                Result.Error(ApiError("Payment provider name unavailable."))
            else
                Result.Success(paymentProviderName)
        }
    }

    suspend fun fetchPaymentMethods(): Result<List<Any>> {
        // A missing customer id ends the call here, before any request is sent.
        val customerId = getCustomerId() ?: return Result.Error(ApiError("Missing payment provider name"))
        return when (val result = paymentApi.listPaymentMethods(customerId)) {
            is Result.Success -> {
                val data = result.data
                val cards = buildList<Any> {
                    data.forEach { payment ->
                        when (payment.paymentMethodType) {
                            // The cash entry is added without checking the id.
                            PaymentMethodTypeV2.cash -> add(CashPaymentMethod(0))
                            PaymentMethodTypeV2.applePay -> payment.id?.let {
                                // A null canUseForBooking defaults to true, so the method stays
                                // bookable unless the server says otherwise. The branches below
                                // use the same default.
                                add(ApplePayMethod(it, payment.canUseForBooking ?: true))
                            }
                            PaymentMethodTypeV2.googlePay -> payment.id?.let {
                                add(GooglePayMethod(it, payment.canUseForBooking ?: true))
                            }
                            PaymentMethodTypeV2.card, PaymentMethodTypeV2.registeredDomain -> payment.toDomainCard()?.let {
                                add(it)
                            }
                            PaymentMethodTypeV2.businessDispatchInvoice -> payment.id?.let {
                                add(BusinessInvoiceMethod(
                                    paymentMethodId = it,
                                    name = payment.toBusinessInvoiceName(),
                                    accountId = payment.businessAccount?.id,
                                    canBookWithType = payment.canUseForBooking ?: true,
                                ))
                            }
                            // The Likuma fields are copied as they arrive, and nulls stay null.
                            // Only ownerType is converted to the domain account type.
                            PaymentMethodTypeV2.likuma -> payment.id?.let {
                                add(
                                    LikumaMethod(
                                        paymentId = it,
                                        canBook = payment.canUseForBooking ?: true,
                                        cardNumber = payment.likumaCard?.cardNumber,
                                        last4 = payment.likumaCard?.last4,
                                        provider = payment.paymentProvider,
                                        cardHolderName = payment.cardHolderName,
                                        displayName = payment.displayName,
                                        ownerType = payment.ownerType.toDomainPaymentAccountType(),
                                    )
                                )
                            }
                            else -> {
                            }
                        }
                    }
                }
                Result.Success(cards)
            }
            is Result.Error -> Result.Error(result.error)
        }
    }

    /**
     * Suspends until resultCallback resumes the continuation with the outcome that
     * PaymentResultBlock produces.
     */
    suspend fun getPaymentMethodsWithRequest(requestCode: Int, data: Intent?): Outcome {
        val callbackResult = suspendCoroutine<Outcome> { continuation  ->
            val resultCallback = PaymentResultCallback(continuation , context = host)
            val paymentState = host.paymentState
            // Work is started only when data is present and resultHandler accepts this requestCode
            // with it.
            if (data != null && paymentState.resultHandler.handle(requestCode, data)) {
                // The block runs in a new CoroutineScope built from paymentState.scope, so its
                // lifetime follows that context and not the caller.
                CoroutineScope(paymentState.scope).launch {
                    val paymentIntentResult = PaymentResultBlock(paymentState, data).run()
                    resultCallback.onOutcome(paymentIntentResult)
                }
            }
        }
        // Error outcomes are logged, but both branches return the same value unchanged.
        return if (callbackResult is Outcome.ErrorOutcome) {
            AppLogger.errorOptional(this, "Failed to confirm stripe payment intent result: ${callbackResult.error}")
            callbackResult
        } else callbackResult
    }
}
