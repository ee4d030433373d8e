package app.booking2

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.di.ViewModelFactory
import app.dialog2.BaseScreenFragment
import app.dialog2.BaseViewModel
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel

/** A screen of the booking sheet: its own view model, and the booking activity's shared one. */
abstract class BookingViewModelFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    BaseScreenFragment<T>(viewModelClass) {
    lateinit var sharedViewModelFactory: ViewModelFactory<BookingViewModel>

    val sharedViewModel: BookingViewModel by ViewModelLazy(
        BookingViewModel::class,
        { requireActivity().viewModelStore },
        @Suppress("UNCHECKED_CAST") (SharedViewModelFactorySupplier(this) as () -> ViewModelProvider.Factory),
        { requireActivity().defaultViewModelCreationExtras }
    )

    /** The screens' own name for [sharedViewModel]. */
    val bookingViewModel: BookingViewModel get() = sharedViewModel
}
