package app.booking.paymentmethodlist

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di.ViewModelFactory
import app.dialog2.bindCommonObservers
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The bottom sheet of a payment-method list: its list view model ([currentModel], made by the factory that the
 * composition root hands it, in [activityViewModelStore]), refreshed from the server each time the sheet shows.
 */
abstract class BaseBottomSheetFragment<T : PaymentMethodListBaseViewModel>(private val viewModelClass: Class<T>) :
    BottomSheetDialogFragment() {

    lateinit var listViewModelFactory: ViewModelFactory<T>

    open val activityViewModelStore: ViewModelStore
        get() = viewModelStore

    val currentModel: T by lazy { ViewModelProvider(activityViewModelStore, listViewModelFactory)[viewModelClass] }

    override fun onResume() {
        super.onResume()
        currentModel.onStopped()
    }

    /** A failed fetch's error dialog (pageErrorsLive), as the first commit's bottom sheets (app.dialog2.BaseBottomSheetFragment) bind it. */
    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentModel.bindCommonObservers(context, viewLifecycleOwner)
    }
}
