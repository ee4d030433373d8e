package favouriteactions

import android.content.Context
import androidx.lifecycle.ViewModelStore
import app.di.BaseApplication
import app.screens.cardactions.AbstractBottomSheetFragment
import app.screens.cardactions.SectionsViewModel

/**
 * The favourite actions sheet's base as the sheet in presentation.components reads it: an actions sheet whose view
 * model ([screenViewModel]) is kept in [screenViewModelStore]; injected from the composition root.
 */
abstract class AddressMapBaseFragment<T : SectionsViewModel>(viewModelClass: Class<T>) :
    AbstractBottomSheetFragment<T>(viewModelClass) {

    open val screenViewModelStore: ViewModelStore get() = viewModelStore

    val screenViewModel: T get() = getViewModel()

    final override fun requireViewModelStore(): ViewModelStore = screenViewModelStore

    override fun onAttach(context: Context) {
        super.onAttach(context)
        @Suppress("UNCHECKED_CAST")
        (requireActivity().application as BaseApplication).component
            .injectFavouriteActions(this as AbstractBottomSheetFragment<favourites.AddressMapState>)
    }
}
