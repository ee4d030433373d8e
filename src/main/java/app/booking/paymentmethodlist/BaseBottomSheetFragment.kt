package app.booking.paymentmethodlist

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import app.di.ViewModelFactory
import app.dialog2.bindCommonObservers
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.cancelChildren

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
        currentModel.viewModelScope.coroutineContext.cancelChildren() // kept in the activity, it outlives the sheet: a read of a sheet left earlier ends (its failure closed this one)
        currentModel.onStopped()
    }

    /** A failed fetch's error dialog (pageErrorsLive), as the first commit's bottom sheets (app.dialog2.BaseBottomSheetFragment) bind it. */
    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentModel.pageErrorsLive.value?.consumeContent() // the activity's: a read of a sheet left earlier that failed has no error to show on this one
        currentModel.bindCommonObservers(context, viewLifecycleOwner)
    }
}
