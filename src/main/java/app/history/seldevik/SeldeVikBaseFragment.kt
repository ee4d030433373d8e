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

    private val shownTab get() = (viewModel as? seldevik.SeldeVikViewModel)?.let { it.tabsState.value?.getOrNull(it.currentIndex)?.viewModel }

    /** Paused, the shown tab's fetch ends: the first commit's onPause forgets it, and onResume loads the tab again (a page still out was listed twice). */
    override fun onPause() {
        shownTab?.fetchJob?.cancel()
        super.onPause()
    }

    /** Back on the list (from a prebooking cancelled or changed): the tab shown, whose fetch the first commit's onPause cleared, loads again. */
    override fun onResume() {
        super.onResume()
        shownTab?.takeIf { it.fetchJob == null }?.onStarted()
    }
}
