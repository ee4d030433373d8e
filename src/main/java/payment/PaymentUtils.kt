package payment

import S0.b_2
import S0.c_2
import S0.f_2
import X.l_2
import androidx.compose.ui.d_2
import androidx.compose.ui.graphics.a_2
import org.json.JSONArray
import org.json.JSONObject
import r0.d1_2

fun <T> requireSet(clazz: Class<out T>, instance: T?) {
    if (instance == null) {
        throw IllegalStateException(clazz.canonicalName + " must be set")
    }
}

fun requireNonNullProvision(obj: Any?) {
    if (obj == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

fun d_2.withShape(colorFilter: d1_2): d_2 =
    a_2.b(this, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, colorFilter, true, 124927)

fun d_2.withNoShape(): d_2 =
    a_2.b(this, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, true, 126975)

fun hasMatchingRange(annotatedString: b_2): Boolean {

    val length = annotatedString.d.length

    annotatedString.g?.let { annotations ->

        for (i in 0 until annotations.size) {
            val annotation = annotations[i]

            if (annotation.a is f_2 &&
                c_2.c(
                    0,
                    length,
                    annotation.b,
                    annotation.c
                )
            ) {
                return true
            }
        }
    }
    return false
}

fun l_2.setIfChanged(
    newValue: Any?,
    block: (Any?, Any?) -> Unit
) {
    if (this.n() || this.f() != newValue) {
        this.B(newValue)

        this.m(newValue, block)
    }
}

fun buildCardPaymentMethods(
    isBillingAddressRequired: Boolean?,
    billingAddressParameters: JSONObject?,
    tokenizationSpecification: JSONObject?
): JSONArray {

    val cardPaymentMethod = JSONObject().apply {
        put("allowedAuthMethods", PaymentConstants.getAllowedCardAuthMethods())
        put("allowedCardNetworks", PaymentConstants.getAllowedCardNetworks())
        if (isBillingAddressRequired != null) {
            put("billingAddressRequired", isBillingAddressRequired)
        }
        if (billingAddressParameters != null) {
            put("billingAddressParameters", billingAddressParameters)
        }
    }

    val paymentMethod = JSONObject().apply {
        put("type", "CARD")
        put("parameters", cardPaymentMethod)
    }
    if (tokenizationSpecification != null) {
        paymentMethod.put("tokenizationSpecification", tokenizationSpecification)
    }

    return JSONArray().put(paymentMethod)
}

// Reads the bits of the value as an unsigned 64-bit number
fun longToDouble(value: Long): Double {
    return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
}
