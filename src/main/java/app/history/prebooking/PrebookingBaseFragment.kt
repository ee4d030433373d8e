/*
 * Injects the history's prebooking vehicle list when it attaches. The superclass's attach runs
 * first, then the application's component injects the fragment as a
 * HistoryEditPrebookingVehicleListFragment.
 */
package app.history.prebooking

import android.content.Context
import app.di.BaseApplication
import app.offer.vehicle.BaseComposeDialogFragment
import app.offer.vehicle.VehicleListViewModel
import com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.HistoryEditPrebookingVehicleListFragment

/** The base of the history's prebooking vehicle list (HistoryEditPrebookingVehicleListFragment), injected from the composition root. */
abstract class PrebookingBaseFragment<T : VehicleListViewModel>(viewModelClass: Class<T>) : BaseComposeDialogFragment<T>(viewModelClass) {
    override fun onAttach(context: Context) {
        // Every subclass must be a HistoryEditPrebookingVehicleListFragment, or this cast throws
        // ClassCastException.
        super.onAttach(context)
        (requireActivity().application as BaseApplication).component.inject(this as HistoryEditPrebookingVehicleListFragment)
    }
}
