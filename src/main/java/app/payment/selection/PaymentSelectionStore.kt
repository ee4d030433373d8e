/*
 * Reads the stored selected payment method id from a key-value store under one fixed key, with
 * null as the default.
 */
package app.payment.selection

import app.prefs.KeyValueStore
import app.result2.Result

/**
 * Store for payment selection preferences
 */
class PaymentSelectionStore(val preferences: KeyValueStore) {
    
    companion object {
        private const val SELECTED_PAYMENT_METHOD_ID_KEY = "SELECTED_PAYMENT_METHOD_ID"
    }
    
    fun getSelectedPaymentMethodId(): Result<String> = preferences.getString(SELECTED_PAYMENT_METHOD_ID_KEY, null)
}
