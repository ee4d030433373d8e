/*
 * A function reference that, when invoked with no arguments, resets the search and starts a
 * location refresh on the BookingViewModel held as its receiver.
 */
package app.booking2

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.FunctionReference

class BookingStartAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) :
    FunctionReference(arity, receiver, owner, name, signature, flags),
    Function0<Any?> {

    override fun invoke() {
        // The receiver must be a BookingViewModel, or this cast throws.
        val viewModel = receiver as BookingViewModel
        viewModel.updateSearchQuery(null, true)
        viewModel.cancelLocationRefresh()
        val refreshing: AtomicBoolean = viewModel.isRefreshingLocation
        // The flag is set before postDialog reads it back, so hasToast is true on this path.
        refreshing.set(true)
        viewModel.postDialog(hasToast = refreshing.get())
        viewModel.updateLoadingState(true)
        val settings = viewModel.bookingDetails.options
    }
}
