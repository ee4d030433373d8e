package app.util

import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.offer.price.OfferPrice
import app.offer.price.PricingMode

/** A string resource formatted with [args], read by a view model from its application. */
fun AndroidViewModel.getString(id: Int, vararg args: Any): String = getApplication<android.app.Application>().getString(id, *args)

/** The seats of an offer's vehicle. */
fun getSeatCountText(capacity: Int, count: String): String = if (capacity == 1) "$count seat" else "$count seats"

/** The label over an offer's price: none for a fare, "Estimated" for a cost range. */
fun priceLabel(context: Context, price: OfferPrice?): String? = if (price?.mode == PricingMode.COST) "Estimated" else null

/** The icon of the chosen payment method (app.ui.util.paymentMethodIcon). */
fun paymentMethodIcon(paymentMethod: paymentmethod.PaymentMethod?): Int = app.ui.util.paymentMethodIcon(paymentMethod)

/** The dialog for a booking the server refused: its message, and the action that mends it (choosing another payment method). */
fun mapBookingError(message: String?, context: Context, buttonText: String?, callback: () -> Unit): ui.dialog.BaseDialogEvent =
    ui.dialog.BaseDialogEvent(messageString = message, positiveAction = callback)
