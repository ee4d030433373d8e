package app.history.seldevik

import android.content.Context
import app.di.BaseApplication
import app.dialog2.BaseFragment
import app.dialog2.BaseViewModel

/** The ride-history list's base: injected from the composition root, it holds the list's view model. */
abstract class SeldeVikBaseFragment<T : BaseViewModel>(viewModelClass: Class<T>) : BaseFragment<T>(viewModelClass) {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity().application as BaseApplication).component.inject(this)
    }

    /** Back on the list (from a prebooking cancelled or changed): the tab shown, whose fetch the first commit's onPause cleared, loads again. */
    override fun onResume() {
        super.onResume()
        (viewModel as? seldevik.SeldeVikViewModel)?.let { it.tabsState.value?.getOrNull(it.currentIndex)?.viewModel }
            ?.takeIf { it.fetchJob == null }?.onStarted()
    }
}
