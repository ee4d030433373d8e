/*
 * A base fragment that binds its own view model type and also sets up a lazy delegate for the
 * BookingViewModel scoped to the activity.
 */
package app.booking2

import androidx.lifecycle.ViewModelLazy
import app.dialog2.BaseFragment
import app.dialog2.BaseViewModel
import app.di.ViewModelFactory
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel

abstract class BookingViewModelDelegate<T : BaseViewModel>(viewModelClass: Class<T>) :
    BaseFragment<T>(viewModelClass) {
    /**
     * A lateinit property, so reading it before it is injected throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelHolder: ViewModelFactory<BookingViewModel>

    /**
     * requireActivity() sits inside lambdas that run only when the lazy resolves, so building it
     * in init, before the fragment is attached, does not throw.
     */
    init {
        // Activity-scoped lazy for the shared booking view model; the instance is never stored.
        ViewModelLazy(
            BookingViewModel::class,
            { requireActivity().viewModelStore },
            BookingFactoryProducer(this, 0),
            { requireActivity().defaultViewModelCreationExtras }
        )
    }
}
