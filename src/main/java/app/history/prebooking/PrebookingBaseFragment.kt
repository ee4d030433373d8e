package app.history.prebooking

import app.offer.vehicle.BaseComposeDialogFragment
import app.offer.vehicle.VehicleListViewModel

/** The base of the history's prebooking vehicle list (HistoryEditPrebookingVehicleListFragment). */
abstract class PrebookingBaseFragment<T : VehicleListViewModel>(viewModelClass: Class<T>) : BaseComposeDialogFragment<T>(viewModelClass)
