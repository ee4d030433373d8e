package app.history.details

import android.content.Context
import androidx.lifecycle.ViewModelStore
import app.di.BaseApplication
import app.dialog2.BaseFragment
import app.dialog2.BaseViewModel

/** The ride-history details' base: injected from the composition root, it holds the details' view model. */
abstract class DetailsBaseFragment<T : BaseViewModel>(viewModelClass: Class<T>) : BaseFragment<T>(viewModelClass) {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity().application as BaseApplication).component.inject(this)
    }

    /** Where the view model is kept. */
    open fun provideViewModelStore(): ViewModelStore = viewModelStore

    override fun requireViewModelStore(): ViewModelStore = provideViewModelStore()
}
