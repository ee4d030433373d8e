package pairing.finalization

import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.result2.Result
import bookingrequest.BookingResult
import paymentmethod.PaymentMethod

/** The finalization's ways out, as the pairing coordinator gives them: to the destination and to the payment methods. */
typealias BookingActionReference = () -> Unit
typealias ToggleLiveSharingAdapter = () -> Unit

/** Books the paired trip on the server. */
fun interface CardSelectionFunction {
    suspend fun requestBooking(): BookingResult
}

/** Opens the booking made of the paired trip. */
fun interface HelpCenterVisibilityCallback {
    fun openBooking(bookingId: String, bookingReference: String?)
}

/** The payment method that the paired trip is paid with. */
fun interface ChainedSuspendStep {
    suspend fun getPaymentMethod(): Result<PaymentMethod>

    /** Forgets a chosen payment method (app.callbacks.ViewStateAction): this step keeps none, it reads it anew each time. */
    fun clear() {}
}

/** The finalization is over: booked, or given up. */
object PairingFinalized

/** The paired trip's driver and vehicle as the screen shows them. */
typealias FinalizationLoadingState = PairingDriverDetails

fun AndroidViewModel.context(): Context = getApplication()
