package app.ui.util

import androidx.annotation.DrawableRes
import com.belronex.passengerapp.R
import paymentmethod.PaymentMethod

/** The icon of the payment method chosen for a booking (the unknown card's while none is chosen). */
@DrawableRes
fun paymentMethodIcon(paymentMethod: PaymentMethod?): Int =
    if (paymentMethod != null) getCardIconRes(paymentMethod) else R.drawable.ic_card_unknown
