/*
 * Talks to the Google Pay Wallet API through whichever activity is current. A new PaymentsClient
 * is built for each operation, in test or production mode. If no client can be built, the
 * operation does nothing or answers false. isReadyToPay sends a minimal card-only readiness query,
 * and getPaymentMethod relies on it. createPaymentDataRequest builds the full payment sheet
 * request and hands it to the activity, and the result arrives later, outside this class.
 */
package payment

import errors.ApiError
import app.insets.logTag
import app.lifecycle.tracking.ActivityTracker
import app.logging.AppLogger
import app.result2.Result
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.belronex.core.R
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.payment.PaymentMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.ConcurrentModificationException
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GooglePayDataSource(
    val activityProvider: ActivityTracker,
    val productionEnvironment: Boolean
) {

    /**
     * Returns null when no activity is current or the Wallet call throws one of the two caught
     * exceptions. Such an exception is logged twice: once with its throwable, and once by the
     * fallback below.
     */
    fun createPaymentsClient(): PaymentsClient? {
        val environment =
            if (productionEnvironment) WalletConstants.ENVIRONMENT_PRODUCTION else WalletConstants.ENVIRONMENT_TEST
        val currentActivity = activityProvider.getCurrentActivity()
        return (if (currentActivity != null) {
            try {
                Wallet.getPaymentsClient(
                    currentActivity,
                    Wallet.WalletOptions.Builder()
                        .setEnvironment(environment)
                        .build()
                )
            } catch (e: IllegalArgumentException) {
                AppLogger.logError(
                    tag = logTag(),
                    msg = "Error getting Payments Client",
                    throwable = e
                )
                null
            } catch (e: ConcurrentModificationException) {
                AppLogger.logError(
                    tag = logTag(),
                    msg = "Error getting Payments Client",
                    throwable = e
                )
                null
            }
        } else {
            null
        })
            ?: run {
                AppLogger.logError(
                    tag = logTag(),
                    msg = "Error getting Payments Client"
                )
                null
            }
    }

    /**
     * Does nothing, and reports nothing back, when there is no current activity or no client.
     * Otherwise it only launches the payment sheet, so the caller gets no payment data from this
     * call.
     */
    suspend fun createPaymentDataRequest(
        currencyCode: String,
        tokenizationSpecification: JSONObject,
        price: Double?
    ) {
        activityProvider.getCurrentActivity()?.let { activity ->
            withContext(Dispatchers.Main) {
                // Runs on the main thread because resolving the task needs the activity.
                // createPaymentsClient looks up the current activity again rather than reusing the
                // one captured above.
                createPaymentsClient()?.let { paymentsClient ->
                    val countryCode = activity.getString(R.string.properties_country_code)

                    // Falls back to a nominal amount when no positive price is known
                    val price = if (price != null && price > 0.0) {
                        // Locale.ROOT keeps a dot as the decimal separator whatever the device
                        // locale. For example, 12.5 becomes "12.50", while null, 0.0 or -3.0 fall
                        // back to "1.00".
                        String.format(Locale.ROOT, "%.2f", price)
                    } else {
                        "1.00"
                    }

                    val transactionInfo = JSONObject().apply {
                        put("totalPrice", price)
                        put("totalPriceStatus", "ESTIMATED")
                        put("currencyCode", currencyCode)
                        put("countryCode", countryCode)
                    }

                    val billingAddressParams = JSONObject().apply {
                        put("format", "FULL")
                        put("phoneNumberRequired", true)
                    }

                    val paymentDataRequestJson = JSONObject().apply {
                        put("apiVersion", 2)
                        put("apiVersionMinor", 0)
                        put("transactionInfo", transactionInfo)
                        put("emailRequired", true)
                        // This card entry asks for a full billing address with a phone number and
                        // carries the tokenization spec, unlike the bare entry that isReadyToPay
                        // sends.
                        put("allowedPaymentMethods", buildCardPaymentMethods(true, billingAddressParams, tokenizationSpecification))
                    }

                    AppLogger.logDebug(
                        tag = this@GooglePayDataSource.logTag(),
                        msg = "Google Pay Payment Data Request: $paymentDataRequestJson"
                    )

                    val request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())

                    // The result is delivered to the activity under this request code
                    AutoResolveHelper.resolveTask(
                        paymentsClient.loadPaymentData(request),
                        activity,
                        555
                    )
                }
            }
        }
    }

    /**
     * Readiness decides the answer: a ready device yields a googlePay PaymentMethod, and anything
     * else yields an error result with a fixed message.
     */
    suspend fun getPaymentMethod(): Result<PaymentMethod> =
        if (isReadyToPay()) Result.Success(
            PaymentMethod(
                paymentType = BookingPaymentType.googlePay
            )
        ) else {
            Result.Error(ApiError("Google pay not enabled"))
        }

    /**
     * Answers false without asking Google Pay when no client can be built. The query lists cards
     * only, with no billing or tokenization fields, and does not require an existing saved method.
     */
    suspend fun isReadyToPay(): Boolean =
        createPaymentsClient()?.let { paymentsClient ->
            val isReadyToPayJson = JSONObject()
                .apply {
                    put("apiVersion", 2)
                    put("apiVersionMinor", 0)
                    put("allowedPaymentMethods", buildCardPaymentMethods(null, null, null))
                    put("existingPaymentMethodRequired", false)
                }
            val request: IsReadyToPayRequest = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())
            // Bridges the task listener to the coroutine. A failed task counts as not ready
            // instead of throwing.
            suspendCoroutine<Boolean> { continuation ->
                paymentsClient.isReadyToPay(request).addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        continuation.resume(task.result)
                    } else {
                        continuation.resume(false)
                    }
                }
            }
        } ?: false
}
