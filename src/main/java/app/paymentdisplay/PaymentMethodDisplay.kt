package app.paymentdisplay

import android.content.Context
import app.payment.CardRules
import paymentmethod.PaymentMethod

// How a payment method shows in the delivery order's payment cell (as in the payment-method list).

fun PaymentMethod.displayName(context: Context, short: Boolean): String? = CardRules.getTitle(this, context)

fun PaymentMethod.displayDetail(context: Context): String? = CardRules.getSubtitle(this, context)

fun PaymentMethod.displayDescription(context: Context): String? = CardRules.getDescription(this, context)
