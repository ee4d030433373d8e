/*
 * Wires Hilt injection by hand for the cancellation reason list sheet: a lazily built component
 * manager supplies the component, which attaching casts to the injector interface.
 */
package cancellationreason

import android.content.Context
import app.cancellationreason.BaseCancellationReasonDialog
import app.cancellationreason.CancellationReasonListViewModel
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** The base of a booking's cancellation reason list sheet: the composition root hands it its view model (Hilt's way). */
abstract class BaseListBottomSheetFragment<T : CancellationReasonListViewModel>(viewModelClass: Class<T>) :
    BaseCancellationReasonDialog<T>(viewModelClass), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        // Injection runs after the super call; the cast throws at run time if the component
        // doesn't implement the injector.
        super.onAttach(context)
        (generatedComponent() as CancellationReasonSheetInjector).inject(this)
    }
}

interface CancellationReasonSheetInjector {
    /**
     * Each sheet base class gets its own overload, chosen by the fragment's static type.
     */
    fun inject(fragment: BaseListBottomSheetFragment<*>)
    fun inject(fragment: BaseCustomBottomSheetFragment<*>)
}
