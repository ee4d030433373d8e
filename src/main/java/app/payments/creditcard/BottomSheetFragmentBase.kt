/*
 * Gives subclasses one hook, provideViewModelStore, for where the view model's store comes from
 * (the fragment's own store by default), and injects the fragment once it is attached.
 */
package app.payments.creditcard

import android.content.Context
import androidx.lifecycle.ViewModelStore
import app.di.BaseApplication
import app.screens.cardactions.AbstractBottomSheetFragment
import app.screens.cardactions.SectionsViewModel

/** The card-actions sheet's base: injected from the composition root, its view model kept in [provideViewModelStore]. */
abstract class BottomSheetFragmentBase<T : SectionsViewModel>(viewModelClass: Class<T>) :
    AbstractBottomSheetFragment<T>(viewModelClass) {

    open fun provideViewModelStore(): ViewModelStore = viewModelStore

    /**
     * This is final, so subclasses can change the store only by overriding provideViewModelStore.
     */
    final override fun requireViewModelStore(): ViewModelStore = provideViewModelStore()

    override fun onAttach(context: Context) {
        // Injection comes after super.onAttach because requireActivity needs an attached fragment.
        super.onAttach(context)
        (requireActivity().application as BaseApplication).component.inject(this)
    }
}
