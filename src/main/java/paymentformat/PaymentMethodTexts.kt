package paymentformat

import android.content.Context
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import paymentmethod.DomainPaymentMethod
import paymentmethod.PaymentMethod

/** How a payment method reads in a cell: its name, and nothing more to say under it. */
fun PaymentMethod.toTitle(context: Context): String = when (this) {
    is DomainPaymentMethod -> displayName
    is DomainCard -> displayName
    else -> null
} ?: id

fun PaymentMethod.toSubtitle(context: Context): String? = null

fun PaymentMethod.toDescription(context: Context): String? = null

fun PaymentMethod.toContentDescription(context: Context): String = toTitle(context)
