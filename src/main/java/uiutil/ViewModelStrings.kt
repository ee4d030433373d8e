package uiutil

import androidx.annotation.DrawableRes
import app.dialog2.BaseViewModel
import app.ui.util.getFormattedString as formatted
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.payment.PaymentMethodResponse
import com.belronex.passengerapp.R

/** A formatted string of the app's resources, read by [viewModel]. */
fun getFormattedString(viewModel: BaseViewModel, id: Int, vararg formatArgs: String): String =
    viewModel.formatted(id, *formatArgs)

/** The icon of a booking's payment method, as the payment-method list shows it. */
@DrawableRes
fun getCardIconRes(paymentMethod: PaymentMethodResponse?): Int? = paymentMethod?.let {
    when (it.paymentMethodType) {
        PaymentMethodTypeV2.cash -> R.drawable.ic_card_cash
        PaymentMethodTypeV2.businessDispatchInvoice -> R.drawable.ic_card_corporate
        PaymentMethodTypeV2.likuma -> R.drawable.ic_card_lime
        else -> R.drawable.ic_card_unknown
    }
}
