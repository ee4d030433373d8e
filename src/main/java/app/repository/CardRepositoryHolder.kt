/*
 * Every call passes the provider name to PaymentApi; fetched responses become domain types matched
 * against the locally stored selection, while deletions return the API's Outcome unchanged.
 */
package app.repository

import app.paymentapi.PaymentApi
import app.payment.selection.PaymentSelectionStore
import app.result2.Outcome
import app.result2.Result
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.payment.PaymentMethodRequestBody
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import paymentmethod.DomainPaymentMethod
import paymentmethod.PaymentMethod

/**
 * The user's payment methods as the API server lists them for the card processor [paymentProviderName],
 * with the one selected on this device; deletes one on the server.
 */
class CardRepositoryHolder(
    private val paymentApi: PaymentApi,
    private val selectionStore: PaymentSelectionStore,
    private val paymentProviderName: String,
) {
    /**
     * selected is null when nothing is stored or the stored id is not among the methods returned.
     */
    data class PaymentMethods(val paymentMethods: List<PaymentMethod>, val selected: PaymentMethod?)

    suspend fun fetchPaymentMethods(): Result<PaymentMethods> =
        when (val result = paymentApi.listPaymentMethods(paymentProviderName)) {
            is Result.Error -> result
            is Result.Success -> {
                // Responses with no id or no type are dropped, e.g. three responses, one without
                // an id, give two methods.
                val methods = result.data.mapNotNull { response ->
                    val id = response.id ?: return@mapNotNull null
                    // A missing flag counts as usable.
                    val canUse = response.canUseForBooking ?: true
                    when (val type = response.paymentMethodType) {
                        null -> null
                        // Both card and registeredDomain become DomainCard; every other type keeps
                        // its type in a DomainPaymentMethod.
                        PaymentMethodTypeV2.card, PaymentMethodTypeV2.registeredDomain ->
                            DomainCard(id, response.displayName, response.cardHolderName, canUse)
                        else -> DomainPaymentMethod(id, type, response.displayName, canUse)
                    }
                }
                val selectedId = selectionStore.getSelectedPaymentMethodId().dataOrNull
                // A null stored id matches nothing, since every kept method has a non-null id.
                Result.Success(PaymentMethods(methods, methods.firstOrNull { it.id == selectedId }))
            }
        }

    /** A setup secret from the server, with which the card processor saves a new card (null when refused). */
    suspend fun getSetupSecret(): String? =
        (paymentApi.setupSecret(PaymentMethodRequestBody(paymentProviderName)) as? Result.Success)?.data?.secret

    suspend fun deleteCard(card: DomainCard): Outcome =
        paymentApi.deletePaymentMethod(card.id, PaymentMethodRequestBody(paymentProviderName))

    /**
     * Sends the same request as deleteCard; only the type the id comes from differs.
     */
    suspend fun deletePaymentMethod(paymentMethod: DomainPaymentMethod): Outcome =
        paymentApi.deletePaymentMethod(paymentMethod.id, PaymentMethodRequestBody(paymentProviderName))
}
