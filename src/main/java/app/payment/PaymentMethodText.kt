package app.payment

import android.content.Context
import paymentmethod.PaymentMethod

// How the offer screen's payment cell names the chosen payment method (as the payment-method list does).
fun PaymentMethod.displayName(context: Context): String? = CardRules.getTitle(this, context)

fun PaymentMethod.displaySubtitle(context: Context): String? = CardRules.getSubtitle(this, context)

fun PaymentMethod.displayDescription(context: Context): String? = CardRules.getDescription(this, context)

fun PaymentMethod.contentDescription(context: Context): String? = displayName(context)

/** Whether a booking can be paid with it (and so take a coupon). */
fun PaymentMethod.isSelectable(): Boolean = canUseForBooking
