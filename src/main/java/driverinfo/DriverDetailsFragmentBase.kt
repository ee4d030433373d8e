package driverinfo

import androidx.navigation.fragment.findNavController
import app.dialog2.BaseViewModel
import app.dialog2.ContextMessageHandler
import app.lambdas.DriverDetailsInjector
import app.lambdas.HiltFragmentBase
import common.Resource
import ui.dialog.BaseDialogEvent

/** The driver details screen's base in the booking sheet: the first commit's Hilt-style base, injecting through [DriverDetailsInjector]. */
abstract class DriverDetailsFragmentBase<T : BaseViewModel>(viewModelClass: Class<T>) : HiltFragmentBase<T>(viewModelClass) {
    open val allowsBackNavigation: Boolean = true

    override fun allowsBackNavigation() = allowsBackNavigation

    override fun isDismissible() = false

    /** The screen's view model under the base screens' name. */
    val baseViewModel: T get() = viewModel

    fun showDialog(event: Resource<BaseDialogEvent>) {
        ContextMessageHandler(context).invoke(event)
    }

    fun navigate(destination: Int) {
        findNavController().navigate(destination)
    }
}
