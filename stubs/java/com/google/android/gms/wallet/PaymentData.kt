// Stands in for Google Pay's PaymentData (play-services-wallet, not served by Maven Central; Google Pay can't be had here).
package com.google.android.gms.wallet

import android.content.Intent

/** The payment data that Google Pay returns to an activity: none here, so nothing is ever paid this way. */
class PaymentData private constructor(private val json: String) {
    fun toJson(): String = json

    companion object {
        @JvmStatic
        fun getFromIntent(intent: Intent): PaymentData? = null
    }
}
