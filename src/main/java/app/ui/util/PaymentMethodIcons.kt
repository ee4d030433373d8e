package app.ui.util

import androidx.annotation.DrawableRes
import com.belronex.core.data.model.payment.PaymentMethodResponse
import com.belronex.passengerapp.R

/** A saved payment method's icon. */
@DrawableRes
fun PaymentMethodResponse.getCardIconRes(): Int = R.drawable.ic_card_mini_visa
