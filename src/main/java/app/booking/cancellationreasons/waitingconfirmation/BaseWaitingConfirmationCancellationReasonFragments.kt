/*
 * Two abstract sheet bases for cancelling a booking still waiting for confirmation, one for the
 * reason list and one for the typed reason. Each joins dependency injection when it attaches. A
 * lazily created FragmentComponentManager supplies the component that generatedComponent returns.
 * onAttach casts that component to WaitingConfirmationCancellationReasonInjector and hands over
 * the fragment, cast to its concrete sheet, to the inject overload for that sheet. The interface
 * below lists the overloads the component has to provide.
 */
package app.booking.cancellationreasons.waitingconfirmation

import android.content.Context
import app.cancellationreason.BaseCancellationReasonDialog
import app.cancellationreason.BaseInputDialog
import app.cancellationreason.CancellationReasonListViewModel
import app.cancellationreason.CustomCancellationReasonViewModel
import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation.WaitingConfirmationCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation.WaitingConfirmationCustomCancellationReasonBottomSheetFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** The base of the waiting confirmation's cancellation reason list sheet: the composition root hands it its view model (Hilt's way). */
abstract class BaseWaitingConfirmationCancellationReasonListFragment<T : CancellationReasonListViewModel>(viewModelClass: Class<T>) :
    BaseCancellationReasonDialog<T>(viewModelClass), GeneratedComponentManager<Any> {

    /**
     * Created lazily, in practice during onAttach. Requesting the component while the fragment has
     * no host throws, so generatedComponent must not be called before attach.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * The superclass attaches first so the host exists when the component is built. The downcast
     * fails with ClassCastException for any subclass that is not
     * WaitingConfirmationCancellationReasonListBottomSheetFragment or derived from it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as WaitingConfirmationCancellationReasonInjector).inject(this as WaitingConfirmationCancellationReasonListBottomSheetFragment)
    }
}

/** The base of the waiting confirmation's typed cancellation reason sheet (Hilt's way, as above). */
abstract class BaseWaitingConfirmationCustomCancellationReasonFragment<T : CustomCancellationReasonViewModel>(viewModelClass: Class<T>) :
    BaseInputDialog<T>(viewModelClass), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Same sequence as the list base; the downcast here requires
     * WaitingConfirmationCustomCancellationReasonBottomSheetFragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as WaitingConfirmationCancellationReasonInjector).inject(this as WaitingConfirmationCustomCancellationReasonBottomSheetFragment)
    }
}

/**
 * The fragment's component must implement this; otherwise both onAttach casts throw.
 */
interface WaitingConfirmationCancellationReasonInjector {
    fun inject(fragment: WaitingConfirmationCancellationReasonListBottomSheetFragment)
    fun inject(fragment: WaitingConfirmationCustomCancellationReasonBottomSheetFragment)
}
