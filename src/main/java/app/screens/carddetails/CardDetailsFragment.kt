/*
 * Hosts the card details screen in a ComposeView and ties the view model's lifecycle hooks to the
 * fragment. onStopped runs once the view is created, and onStarted runs on every resume. The final
 * overrides keep subclasses from changing this wiring, so a subclass only chooses the view model
 * class.
 */
package app.screens.carddetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.dialog2.BaseScreenFragment

abstract class CardDetailsFragment<T: CardDetailsViewModel>(
    viewModelClass: Class<T>
) : BaseScreenFragment<T>(viewModelClass) {
    final override fun isPaymentMethodList() = true

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The base call runs for its setup; its returned view is discarded in favour of the
        // ComposeView.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                CardDetailsScreen(viewModel)
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        viewModel.onStarted()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onStopped()
    }
}
