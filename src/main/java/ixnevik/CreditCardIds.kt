package ixnevik

import app.prefs.KeyValueStore
import app.result2.Result
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.payment.PaymentMethodResponse
import errors.ApiError

/** The card that pays a tip: the card the ride was paid with, else the passenger's chosen card, kept in the preferences. */
class CreditCardIds(private val preferences: KeyValueStore) {
    fun getCreditCardId(paymentMethod: PaymentMethodResponse): Result<String> =
        if (paymentMethod.paymentMethodType == PaymentMethodTypeV2.card) paymentMethod.id?.let { Result.Success(it) } ?: preferences.getString("SELECTED_PAYMENT_METHOD_ID")
        else Result.Error(ApiError("A ${paymentMethod.paymentMethodType} ride's tip is not paid by card"))
}
