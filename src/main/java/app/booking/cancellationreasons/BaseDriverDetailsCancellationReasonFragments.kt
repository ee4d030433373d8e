/*
 * Two abstract sheet bases for the driver details' cancellation flow, one for the reason list and
 * one for the typed reason. Each attaches itself to dependency injection in the same way. It keeps
 * a lazily built FragmentComponentManager and exposes that manager's component through
 * generatedComponent. In onAttach it casts the component to
 * DriverDetailsCancellationReasonInjector and passes itself, cast down to its concrete sheet, to
 * the matching inject overload. The interface at the end is the contract that component must meet.
 */
package app.booking.cancellationreasons

import android.content.Context
import app.cancellationreason.BaseCancellationReasonDialog
import app.cancellationreason.BaseInputDialog
import app.cancellationreason.CancellationReasonListViewModel
import app.cancellationreason.CustomCancellationReasonViewModel
import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.DriverDetailsCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.DriverDetailsCustomCancellationReasonBottomSheetFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** The base of the driver details' cancellation reason list sheet: the composition root hands it its view model (Hilt's way). */
abstract class BaseDriverDetailsCancellationReasonListFragment<T : CancellationReasonListViewModel>(viewModelClass: Class<T>) :
    BaseCancellationReasonDialog<T>(viewModelClass), GeneratedComponentManager<Any> {

    /**
     * Built on first use, which is in onAttach. The manager throws if asked for the component
     * before the fragment has a host, so nothing may call generatedComponent earlier.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * super.onAttach runs first so the fragment is attached before the component is made. The cast
     * to the concrete sheet throws ClassCastException unless the subclass is, or extends,
     * DriverDetailsCancellationReasonListBottomSheetFragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as DriverDetailsCancellationReasonInjector).inject(this as DriverDetailsCancellationReasonListBottomSheetFragment)
    }
}

/** The base of the driver details' typed cancellation reason sheet (Hilt's way, as above). */
abstract class BaseDriverDetailsCustomCancellationReasonFragment<T : CustomCancellationReasonViewModel>(viewModelClass: Class<T>) :
    BaseInputDialog<T>(viewModelClass), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Same order and rule as the list base, here tied to
     * DriverDetailsCustomCancellationReasonBottomSheetFragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as DriverDetailsCancellationReasonInjector).inject(this as DriverDetailsCustomCancellationReasonBottomSheetFragment)
    }
}

/**
 * Whatever generatedComponent returns must implement this, or the casts in both onAttach methods
 * throw. There is one overload per concrete sheet.
 */
interface DriverDetailsCancellationReasonInjector {
    fun inject(fragment: DriverDetailsCancellationReasonListBottomSheetFragment)
    fun inject(fragment: DriverDetailsCustomCancellationReasonBottomSheetFragment)
}
