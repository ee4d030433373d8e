/*
 * Dispatches a bound no-argument function reference to one of four actions by mode. These are
 * reloading prebooking history in the background, opening details on a booking navigator, showing
 * retry on an address navigator, or invoking the prebooking back action. Modes 0 to 2 are
 * explicit, and any other value takes the last branch.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import navigation.AddressNavigator
import navigation.BookingNavigator
import app.prebooking.HistoryReloadTask
import app.prebooking.PrebookingViewModel
import app.prebooking2.PrebookingHistoryViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActionRunnerB(i: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val mode: Int) : FunctionReferenceImpl(i, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        when (this.mode) {
            0 -> {
                val viewModel = receiver as PrebookingHistoryViewModel
                val scope = viewModel.viewModelScope
                // HistoryReloadTask runs on the IO dispatcher within the view model's scope.
                // Invoke returns Unit at once without waiting for it.
                scope.launch(Dispatchers.IO, block = HistoryReloadTask(viewModel, null))
                return Unit
            }
            1 -> {
                (receiver as BookingNavigator).openDetails()
                return Unit
            }
            2 -> {
                (receiver as AddressNavigator).showRetry()
                return Unit
            }
            else -> {
                ((receiver as PrebookingViewModel).backAction as Function0<*>).invoke()
                return Unit
            }
        }
    }
}
