package app.screens.cardactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di.ViewModelFactory
import app.ui.components.ComposeBody
import app.dialog2.bindCommonObservers

/**
 * An actions sheet: a sheet listing its view model's actions, each with its icon, shown as a dialog
 * (app.dialog2.BaseBottomSheetFragment stays out of the build: material components are not in it).
 */
abstract class AbstractBottomSheetFragment<T : SectionsViewModel>(private val viewModelClass: Class<T>) : DialogFragment() {

    lateinit var viewModelFactory: ViewModelFactory<T>

    private val sheetViewModel: T by lazy { ViewModelProvider(requireViewModelStore(), viewModelFactory)[viewModelClass] }

    open fun requireViewModelStore(): ViewModelStore = viewModelStore

    fun getViewModel(): T = sheetViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sheetViewModel.pageErrorsLive.value?.consumeContent() // kept in the activity: a delete of a sheet left earlier that failed has no error to show on this one
        sheetViewModel.bindCommonObservers(context, viewLifecycleOwner)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            // The first commit's content of an actions sheet for its view model (DispatchFunction2, kind 0: ViewModelScreen.showContent).
            setContent { ComposeBody(DispatchFunction2(getViewModel(), 0, 0)) }
        }
    }
}
