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
    Function0<Unit> {

    override fun invoke() {
        val viewModel = receiver as BookingViewModel
        viewModel.updateSearchQuery(null, true)
        viewModel.cancelLocationRefresh()
        val refreshing: AtomicBoolean = viewModel.isRefreshingLocation
        refreshing.set(true)
        BookingViewModel.refreshLocationWithFlag(viewModel, refreshing.get())
        BookingViewModel.updateLoadingState(viewModel, true, null, 2)
        val settings = viewModel.bookingDetails.settings
    }
}
