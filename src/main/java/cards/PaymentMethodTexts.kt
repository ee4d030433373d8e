package cards

import android.content.Context
import app.text.HighlightedText
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.payment.PaymentMethodResponse
import paymentmethod.getDisplayName

/** A saved payment method's title: its display name, else its kind. */
fun PaymentMethodResponse.getTitle(context: Context): String = getDisplayName(context, false).orEmpty()

fun PaymentMethodResponse.getFormattedTitle(context: Context): HighlightedText = HighlightedText(getTitle(context))

/** The card holder's name, where the method has one. */
fun PaymentMethodResponse.getDescription(context: Context): String? = cardHolderName

/** Google Pay methods are offered only where Google Pay is supported. */
fun PaymentMethodResponse.isSupportedCard(googlePaySupported: Boolean): Boolean =
    paymentMethodType != PaymentMethodTypeV2.googlePay || googlePaySupported
