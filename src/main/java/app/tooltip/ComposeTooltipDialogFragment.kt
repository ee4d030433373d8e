/*
 * Shows a tooltip dialog by returning a ComposeView that renders TooltipScreen with the view model
 * that BaseFragment provides for the given class.
 */
package app.tooltip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.dialog2.BaseFragment

/** A tooltip shown as a dialog: its view model's sections (TooltipScreen). */
abstract class ComposeTooltipDialogFragment<T : TooltipViewModel>(viewModelClass: Class<T>) : BaseFragment<T>(viewModelClass) {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The superclass still runs, but the view it returns is discarded in favour of the
        // ComposeView.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply { setContent { TooltipScreen(viewModel) } }
    }
}
