package paymentmethod

import app.prefs.KeyValueStore

/** Makes a payment method the current one (kept with the user's settings on this device). */
class SetCurrentSelectedPaymentMethodUseCase(private val preferences: KeyValueStore) : CurrentPaymentMethodSetter {

    override operator fun invoke(paymentMethod: PaymentMethod?) {
        if (paymentMethod == null) preferences.remove(SELECTED_PAYMENT_METHOD_ID_KEY)
        else preferences.putString(SELECTED_PAYMENT_METHOD_ID_KEY, paymentMethod.id)
    }

    companion object {
        const val SELECTED_PAYMENT_METHOD_ID_KEY = "SELECTED_PAYMENT_METHOD_ID"
    }
}
