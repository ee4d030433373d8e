/*
 * Collects unrelated helpers: null checks that throw, Compose modifier and composer shortcuts, a
 * link-annotation test, the Google Pay card method builder and an unsigned long conversion.
 * Visibility errors are suppressed so the helpers can reach non-public Compose members such as
 * annotations and intersect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package payment

import androidx.compose.ui.text.AnnotatedString as b_2
import androidx.compose.ui.text.intersect
import androidx.compose.ui.text.LinkAnnotation as f_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import org.json.JSONArray
import org.json.JSONObject
import androidx.compose.ui.graphics.Shape

/**
 * Class.canonicalName is null for anonymous and local classes, so in those cases the message reads
 * "null must be set".
 */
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

fun Modifier.withShape(colorFilter: Shape): Modifier =
    graphicsLayer(shape = colorFilter, clip = true)

fun Modifier.withNoShape(): Modifier =
    graphicsLayer(clip = true)

/**
 * Returns true as soon as any f_2 annotation overlaps the text's full range [0, length). Null
 * annotations, or none of that kind, give false.
 */
fun hasMatchingRange(annotatedString: b_2): Boolean {

    val length = annotatedString.text.length

    annotatedString.annotations?.let { annotations ->

        for (i in 0 until annotations.size) {
            val annotation = annotations[i]

            if (annotation.item is f_2 &&
                intersect(
                    0,
                    length,
                    annotation.start,
                    annotation.end
                )
            ) {
                return true
            }
        }
    }
    return false
}

/**
 * While inserting, the value is always stored and applied. Later, only a value unequal to the
 * remembered one is stored and passed with block to the composer's apply.
 */
fun Composer.setIfChanged(
    newValue: Any?,
    block: (Any?, Any?) -> Unit
) {
    if (this.inserting || this.rememberedValue() != newValue) {
        this.updateRememberedValue(newValue)

        this.apply(newValue, block)
    }
}

/**
 * Builds a one-element array holding a single CARD entry. Each null argument leaves its field out,
 * which is how isReadyToPay gets a bare entry.
 */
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
    // The top 53 bits convert to a Double exactly; they are scaled by 2048 and the low 11 bits are
    // added. For -1 this gives (2^53-1)*2048 + 2047 = 2^64-1, which rounds to 2^64.
    return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
}
