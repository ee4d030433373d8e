package paymentmethod

import android.content.Context
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.payment.PaymentMethodResponse
import com.belronex.passengerapp.R

/** A payment method's label: its name as the server gives it, or its kind. */
fun PaymentMethodResponse.getDisplayName(context: Context, short: Boolean): String? =
    displayName ?: if (paymentMethodType == PaymentMethodTypeV2.cash) context.getString(R.string.payment_method_cash) else paymentMethodType?.name

/** Paid on a business account. */
fun PaymentMethodResponse.isBusiness(): Boolean =
    paymentMethodType == PaymentMethodTypeV2.businessCard || paymentMethodType == PaymentMethodTypeV2.businessDispatchInvoice

/** Paid with a personal card of an account. */
fun PaymentMethodResponse.isPersonal(): Boolean = paymentMethodType == PaymentMethodTypeV2.personalCard
