/*
 * Gives a dialog fragment a component from FragmentComponentManager, injects itself through it in
 * onAttach, and builds its view model from the injected factory on first use.
 */
package ridecall

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.di.ViewModelFactory
import app.dialog2.BaseViewModel
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** The base of the ride's call sheet: a dialog whose view model the composition root hands it (Hilt's way). */
abstract class CallBottomSheetFragmentBase<T : BaseViewModel>(private val viewModelClass: Class<T>) :
    DialogFragment(), GeneratedComponentManager<Any> {
    /**
     * Set by inject in onAttach; reading viewModel before that throws, as this lateinit is still
     * unset.
     */
    lateinit var viewModelFactory: ViewModelFactory<T>

    /**
     * Scoped to this fragment, so later reads return the same instance while the fragment's store
     * lives.
     */
    val viewModel: T by lazy { ViewModelProvider(this, viewModelFactory)[viewModelClass] }

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * The component has to implement CallBottomSheetInjector, or the cast below throws
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as CallBottomSheetInjector).inject(this)
    }
}

interface CallBottomSheetInjector {
    fun inject(fragment: CallBottomSheetFragmentBase<*>)
}
