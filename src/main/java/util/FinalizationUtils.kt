package util

import android.content.Context
import com.belronex.passengerapp.R
import paymentmethod.PaymentMethod
import ui.dialog.BaseDialogEvent

/** An error dialog with the server's message, or a plain one. */
fun createErrorDialogEvent(message: String?, context: Context, title: String?, onDismiss: (() -> Unit)?): BaseDialogEvent =
    BaseDialogEvent(titleString = title, messageString = message ?: context.getString(R.string.error_title), onDismiss = onDismiss)

/** The icon of a payment method, or of none chosen yet. */
fun getCardIconRes(paymentMethod: PaymentMethod?): Int =
    paymentMethod?.let { app.ui.util.getCardIconRes(it) } ?: R.drawable.ic_card_unknown
